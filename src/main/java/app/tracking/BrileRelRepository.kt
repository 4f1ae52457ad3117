package app.tracking

import com.zentatra.medace.api.endpoints.BrileRelService

/**
 * Gives access to the CRM lead-event endpoint (POST crm/api/v1/leads/user-events).
 */
class BrileRelRepository(val brileRelService: BrileRelService)
