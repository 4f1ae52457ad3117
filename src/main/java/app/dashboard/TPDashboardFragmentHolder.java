package app.dashboard;

import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment;

/**
 * A Holder class for fragment of the Dashboard Tp
 */
public final class TPDashboardFragmentHolder {
    /**
     * Holds one TPDashBoardFragment reference, fixed at construction.
     */
    public final TPDashBoardFragment fragment;

    public TPDashboardFragmentHolder(TPDashBoardFragment fragment) {
        this.fragment = fragment;
    }

}
