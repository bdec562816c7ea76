/*
 * Captures a snapshot of a TLS session's protocol version, cipher suite, and peer and local
 * certificate chains as okhttp types. The get factory reads each value from the SSLSession. It
 * fails fast when the version or cipher suite is missing and substitutes empty lists for absent
 * certificates. equals and hashCode cover all four fields, so two snapshots are equal only when
 * every field matches.
 */
package unnamed;

import okhttp3.CipherSuite;
import okhttp3.TlsVersion;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class Handshake {

    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;
    public final List<Certificate> peerCertificates;
    public final List<Certificate> localCertificates;

    private Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite,
                      List<Certificate> peerCertificates, List<Certificate> localCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    /**
     * Builds a handshake from an established {@link SSLSession}.
     *
     * @throws IllegalStateException if the session has no cipher suite or protocol.
     */
    public static Handshake get(SSLSession session) {
        // Any exception from getCipherSuite is swallowed and treated like a null suite, which then
        // fails with IllegalStateException.
        String cipherSuiteString = null;
        try {
            cipherSuiteString = session.getCipherSuite();
        } catch (Exception ignore) {
        }
        if (cipherSuiteString == null) {
            throw new IllegalStateException("cipherSuite == null");
        }

        CipherSuite cipherSuite = CipherSuite.forJavaName(cipherSuiteString);

        String tlsVersionString = session.getProtocol();
        if (tlsVersionString == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        TlsVersion tlsVersion = TlsVersion.forJavaName(tlsVersionString);

        Certificate[] peerCertificates;
        // A peer that was never verified yields an empty list rather than an exception, so the
        // handshake still builds.
        try {
            peerCertificates = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificates = null;
        }
        List<Certificate> peerCertificatesList = peerCertificates != null
                ? CertificateUtils.toList(peerCertificates)
                : Collections.<Certificate>emptyList();

        // When no local certificates were sent this is null, mapped to an empty list so equals and
        // hashCode see a list rather than null.
        Certificate[] localCertificates = session.getLocalCertificates();
        List<Certificate> localCertificatesList = localCertificates != null
                ? CertificateUtils.toList(localCertificates)
                : Collections.<Certificate>emptyList();

        return new Handshake(tlsVersion, cipherSuite, peerCertificatesList, localCertificatesList);
    }

    public CipherSuite getCipherSuite() {
        return cipherSuite;
    }


    public List<Certificate> getPeerCertificates() {
        return peerCertificates;
    }

    @Override
    public boolean equals(Object other) {
        // List equality is order-sensitive, so the same certificates in a different chain order
        // compare unequal.
        return other instanceof Handshake
                && (tlsVersion.equals(((Handshake) other).tlsVersion))
                && cipherSuite.equals(((Handshake) other).cipherSuite)
                && peerCertificates.equals(((Handshake) other).peerCertificates)
                && localCertificates.equals(((Handshake) other).localCertificates);
    }

    @Override
    public int hashCode() {
        // Standard 17/31 accumulation over the same four fields equals compares, keeping the
        // hashes of equal handshakes equal.
        int result = 17;
        result = 31 * result + tlsVersion.hashCode();
        result = 31 * result + cipherSuite.hashCode();
        result = 31 * result + peerCertificates.hashCode();
        result = 31 * result + localCertificates.hashCode();
        return result;
    }
}
