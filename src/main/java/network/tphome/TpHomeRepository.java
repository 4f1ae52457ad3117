/*
 * Keeps the TpHomeService passed to the constructor in a final field and has no other behaviour.
 */
package network.tphome;

import com.zentatra.medace.api.endpoints.TpHomeService;

public final class TpHomeRepository {
    public final TpHomeService homeService;

    public TpHomeRepository(TpHomeService TpHomeService) {
        this.homeService = TpHomeService;
    }
}
