// Stand-in for the CA's RA server: issues SM2 certificates into the SDK store and answers the SDK's HTTP calls on loopback.
package cn.com.ixvolio.online.server;

import cn.com.ixvolio.jcee.common.impl.cert.X509V3CertificateBuilder;
import cn.com.ixvolio.jcee.common.impl.ecc.SM2Signature;
import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;
import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;
import cn.com.ixvolio.jcee.common.impl.security.ECKeyPairGenerator;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.KeyUsage;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.operator.ContentSigner;

/**
 * A test CA in the process: {@link #issue} makes a signing and an encryption certificate for a user,
 * signed by this CA's SM2 root, and stores them with their keys (under the given PIN) in the SDK's
 * store. {@link #start} serves, on 127.0.0.1: POST /vcode (verification codes, kept for
 * {@link #lastVCode}), GET /pc/data/&lt;key&gt; (what a PC page hands the app, set with
 * {@link #putPcData}) and POST /pc/callback (the app's results, read with {@link #callbacks}).
 */
public class RaServer {

    private static final ASN1ObjectIdentifier EC_PUBLIC_KEY = new ASN1ObjectIdentifier("1.2.840.10045.2.1");
    private static final ASN1ObjectIdentifier SM2_CURVE = new ASN1ObjectIdentifier("1.2.156.10197.1.301");
    private static final ASN1ObjectIdentifier SM2_WITH_SM3 = new ASN1ObjectIdentifier("1.2.156.10197.1.501");
    private static final String ROOT_NAME = "CN=Stand-in SM2 Root CA, O=Stand-in CA, C=CN";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static AsymmetricCipherKeyPair rootKeys;

    private static final Map<String, String> vcodes = new ConcurrentHashMap<>();
    private static final Map<String, String> pcData = new ConcurrentHashMap<>();
    private static final List<String> callbacks = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;

    /**
     * Issues a signing and an encryption certificate (CN=commonName, valid a year) for userId.
     *
     * @return the two certificates, signing first
     */
    public static synchronized Certificate[] issue(String userId, String commonName, String pin) throws Exception {
        if (rootKeys == null) {
            rootKeys = ECKeyPairGenerator.generateKeyPair();
        }
        CBSCertificateStore store = CBSCertificateStore.getInstance();
        store.setUserId(userId);
        Certificate sign = issueOne(store, commonName, pin, true);
        Certificate enc = issueOne(store, commonName, pin, false);
        return new Certificate[]{sign, enc};
    }

    private static Certificate issueOne(CBSCertificateStore store, String commonName, String pin, boolean sign) throws Exception {
        AsymmetricCipherKeyPair keys = ECKeyPairGenerator.generateKeyPair();
        ECPoint q = ((ECPublicKeyParameters) keys.getPublic()).getQ();
        SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(new AlgorithmIdentifier(EC_PUBLIC_KEY, SM2_CURVE), q.getEncoded(false));
        Date now = new Date();
        X509V3CertificateBuilder builder = new X509V3CertificateBuilder("CN=" + commonName + ", O=Stand-in CA, C=CN", ROOT_NAME,
                new BigInteger(64, RANDOM).add(BigInteger.ONE), new Date(now.getTime() - 60000L),
                new Date(now.getTime() + 365L * 24 * 3600 * 1000), info);
        builder.addBasicConstraints(true, new BasicConstraints(false));
        builder.addKeyUsage(true, new KeyUsage(sign ? KeyUsage.digitalSignature | KeyUsage.nonRepudiation
                : KeyUsage.keyEncipherment | KeyUsage.dataEncipherment));
        byte[] der = builder.build(new RootSigner()).getEncoded();
        return store.addCertificate(der, ((ECPrivateKeyParameters) keys.getPrivate()).getD(), pin, sign, commonName + (sign ? " (sign)" : " (enc)"));
    }

    /**
     * SM2-with-SM3 signatures by the root key.
     */
    private static class RootSigner implements ContentSigner {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            return new AlgorithmIdentifier(SM2_WITH_SM3);
        }

        @Override
        public OutputStream getOutputStream() {
            return out;
        }

        @Override
        public byte[] getSignature() {
            try {
                ECPublicKeyParameters pub = (ECPublicKeyParameters) rootKeys.getPublic();
                SM2BCPublicKey rootPublic = new SM2BCPublicKey(pub.getQ());
                SM2Signature signer = new SM2Signature();
                signer.initSign(new BCECPrivateKey("SM2", (ECPrivateKeyParameters) rootKeys.getPrivate(), rootPublic,
                        ECDomainParametersHelper.getECParameterSpec(), BouncyCastleProvider.CONFIGURATION));
                return signer.sign(out.toByteArray(), rootPublic);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts the HTTP side on 127.0.0.1 (port 0 picks a free one).
     *
     * @return its base URL, e.g. http://127.0.0.1:PORT
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", RaServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void putPcData(String key, String json) {
        pcData.put(key, json);
    }

    public static String lastVCode(String telephone) {
        return vcodes.get(telephone);
    }

    public static List<String> callbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        try {
            if ("/vcode".equals(path) && "POST".equals(exchange.getRequestMethod())) {
                if (exchange.getRequestHeaders().getFirst("X-Signature") == null) {
                    answer(exchange, 401, "{\"code\":401,\"message\":\"unsigned request\"}");
                    return;
                }
                String telephone = java.net.URLDecoder.decode(body.replaceFirst("^.*telephone=", "").split("&")[0], "UTF-8");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                vcodes.put(telephone, code);
                System.out.println("[RaServer] verification code for " + telephone + ": " + code);
                answer(exchange, 200, "{\"code\":0,\"message\":\"verification code sent\"}");
            } else if (path.startsWith("/pc/data/")) {
                String data = pcData.get(path.substring("/pc/data/".length()));
                answer(exchange, data == null ? 404 : 200, data == null ? "" : data);
            } else if ("/pc/callback".equals(path)) {
                callbacks.add(body);
                System.out.println("[RaServer] callback: " + body);
                answer(exchange, 200, "");
            } else {
                answer(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
