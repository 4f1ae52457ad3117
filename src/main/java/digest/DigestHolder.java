package digest;

import java.security.MessageDigest;

/**
 * A message digest ready for use.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
