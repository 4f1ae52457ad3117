/*
 * Saves the users inside a filter response's data into the local user DAO.
 */
package app.di.holder

import com.zentatra.medace.api.tpFilter.TpFilterResponse

public suspend fun insertTpUsers(repository: ServiceHolder, tpFilterResponse: TpFilterResponse) {
    repository.testPrepUserDao.insertTpUsers(tpFilterResponse.data.users)
}
