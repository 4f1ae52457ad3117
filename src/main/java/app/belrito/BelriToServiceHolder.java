package app.belrito;

import com.zentatra.medace.api.endpoints.BelriToService;

/**
 * Holds one BelriToService reference, fixed at construction.
 */
public final class BelriToServiceHolder {
    public final BelriToService service;

    public BelriToServiceHolder(BelriToService service) {
        this.service = service;
    }
}
