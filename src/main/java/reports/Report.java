package reports;

import java.io.File;

/**
 * A crash report waiting to be sent; identifier names it in logs.
 */
public final class Report {
    public final String identifier;
    public final File file;

    public Report(String identifier, File file) {
        this.identifier = identifier;
        this.file = file;
    }
}
