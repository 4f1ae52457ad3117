/*
 * Wraps one HomeService in a final field that is set once at construction.
 */
package app.home;

import com.zentatra.medace.api.endpoints.HomeService;

public final class HomeServiceHolder {
    public final HomeService homeService;

    public HomeServiceHolder(HomeService homeService) {
        this.homeService = homeService;
    }

}
