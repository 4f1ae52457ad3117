/*
 * Keeps the DissectionService given at construction in a final field that never changes.
 */
package app.dissection3;

import com.zentatra.medace.api.endpoints.DissectionService;

public final class DissectionServiceHolder {
    public final DissectionService dissectionService;

    public DissectionServiceHolder(DissectionService dissectionService){
        this.dissectionService = dissectionService;
    }
}
