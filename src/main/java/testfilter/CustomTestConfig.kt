/*
 * Configures custom tests: it reports the CUSTOM offering type under the TEST type key and
 * supplies an empty filter list.
 */
package testfilter

import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import testconfig.SelectionState

class CustomTestConfig : SelectionState() {
    override fun getTypeKey() = TestOfferingType.TEST.value.lowercase()

    override fun buildFilters(summary: TestSummary?): ArrayList<TestSummaryFilterModel> =
        arrayListOf()

    override fun getOfferingType() = TestOfferingType.CUSTOM
}
