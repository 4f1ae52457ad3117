package app.api.client;

import com.zentatra.medace.api.endpoints.MCQService;

/**
 * Holds a single MCQService reference, set once at construction and never replaced.
 */
public final class McqServiceHolder {
    public final MCQService mcqService;

    /**
     * The same endpoint under the name the fetchers of this package read.
     */
    public final MCQService service;
    public McqServiceHolder(MCQService mcqService) {
        this.mcqService = mcqService;
        this.service = mcqService;
    }
}
