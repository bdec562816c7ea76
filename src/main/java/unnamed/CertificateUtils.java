package unnamed;

import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Certificate chains as lists.
 */
public final class CertificateUtils {

    private CertificateUtils() {
    }

    /** An unmodifiable copy of the chain. */
    public static List<Certificate> toList(Certificate[] certificates) {
        return Collections.unmodifiableList(Arrays.asList(certificates.clone()));
    }
}
