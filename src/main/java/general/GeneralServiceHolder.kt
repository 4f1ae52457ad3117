package general

import com.zentatra.medace.api.endpoints.GeneralService

/**
 * Holds the general endpoint (the force-update check).
 */
class GeneralServiceHolder(val generalService: GeneralService)
