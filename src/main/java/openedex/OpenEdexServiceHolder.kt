package openedex

import com.zentatra.medace.api.endpoints.OpenEdexService
import com.zentatra.medace.data.room.dao.TestPrepUserDao

/**
 * The OpenEdex endpoint with the TestPrep user DAO its faculty list is stored through.
 */
class OpenEdexServiceHolder(val openEdexService: OpenEdexService, val testPrepUserDao: TestPrepUserDao)
