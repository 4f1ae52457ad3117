package app.api.client;

import com.zentatra.medace.api.endpoints.MCQService;

/**
 * Holds a single MCQService reference, set once at construction and never replaced.
 */
public final class McqServiceHolder {
    public final MCQService mcqService;
    public McqServiceHolder(MCQService mcqService) {
        this.mcqService = mcqService;
    }
}
