/*
 * Holds the TpHomeService given at construction in a final field and does nothing else.
 */
package network.tphome;

import com.zentatra.medace.api.endpoints.TpHomeService;

public final class TpHomeDataSource {

    public final TpHomeService homeService;

    public TpHomeDataSource(TpHomeService TpHomeService) {
        this.homeService = TpHomeService;
    }
}
