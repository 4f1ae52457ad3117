/*
 * Holds one GeneralService, fixed at construction in a final field.
 */
package app.service;

import com.zentatra.medace.api.endpoints.GeneralService;

public final class ServiceHolder {

    public final GeneralService service;

    public ServiceHolder(GeneralService service) {
        this.service = service;
    }

}
