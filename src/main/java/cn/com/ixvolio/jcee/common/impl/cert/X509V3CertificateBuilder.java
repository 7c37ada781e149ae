package cn.com.ixvolio.jcee.common.impl.cert;

import cn.com.ixvolio.jcee.common.impl.utils.CertificateConverter;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Vector;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DEROutputStream;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Certificate;
import org.spongycastle.asn1.x509.ExtendedKeyUsage;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.ExtensionsGenerator;
import org.spongycastle.asn1.x509.KeyUsage;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.asn1.x509.TBSCertificate;
import org.spongycastle.asn1.x509.Time;
import org.spongycastle.asn1.x509.V3TBSCertificateGenerator;
import org.spongycastle.operator.ContentSigner;

/**
 * handy tool for building V3 certificates. <br>
 * <p>
 * <b>Note: </b> the certificate built by this builder will be in V3 format
 *
 */
public class X509V3CertificateBuilder {
	private V3TBSCertificateGenerator tbsGen;
	private ExtensionsGenerator extGenerator;

	/**
	 * Create a builder for a certificate with the basic elements provided in string format.
	 *
	 * @param subjectName
	 *            subject name
	 * @param issuerName
	 *            issuer name
	 * @param serialNumber
	 *            certificate serial number
	 * @param startTime
	 *            time from which certificate is valid
	 * @param endTime
	 *            time after which certificate is not valid
	 * @param publicKeyInfo
	 *            container class for the certificate's subject public key.
	 */
	public X509V3CertificateBuilder(String subjectName, String issuerName, BigInteger serialNumber, Date startTime,
			Date endTime, SubjectPublicKeyInfo publicKeyInfo) {
		this(new X500Name(subjectName), new X500Name(issuerName), new ASN1Integer(serialNumber), new Time(startTime),
				new Time(endTime), publicKeyInfo);
	}

	/**
	 * Create a builder for a certificate with the basic elements provided.
	 *
	 * @param subjectName
	 *            subject name
	 * @param issuerName
	 *            issuer name
	 * @param serialNumber
	 *            certificate serial number
	 * @param startTime
	 *            time from which certificate is valid
	 * @param endTime
	 *            time after which certificate is not valid
	 * @param publicKeyInfo
	 *            container class for the certificate's subject public key.
	 */
	public X509V3CertificateBuilder(X500Name subjectName, X500Name issuerName, ASN1Integer serialNumber, Time startTime,
			Time endTime, SubjectPublicKeyInfo publicKeyInfo) {
		tbsGen = new V3TBSCertificateGenerator();

		tbsGen.setSerialNumber(serialNumber);
		tbsGen.setSubject(subjectName);
		tbsGen.setIssuer(issuerName);
		tbsGen.setStartDate(startTime);
		tbsGen.setEndDate(endTime);
		tbsGen.setSubjectPublicKeyInfo(publicKeyInfo);

		extGenerator = new ExtensionsGenerator();
	}

	/**
	 * Add a given extension field to the certificate.
	 *
	 * @param oid
	 *            the OID defining the extension type.
	 * @param isCritical
	 *            true if the extension is critical, false otherwise.
	 * @param value
	 *            byte array representing the value of the extension
	 */
	public void addExtension(ASN1ObjectIdentifier oid, boolean isCritical, byte[] value) {
		extGenerator.addExtension(oid, isCritical, value);
	}

	/**
	 * Add a given extension field to the certificate. The value of the extension will be DER encoded.
	 *
	 * @param oid
	 *            the OID defining the extension type.
	 * @param isCritical
	 *            true if the extension is critical, false otherwise.
	 * @param valueEncodable
	 *            ASN.1 object that gets wrapped in the certificate as the value of the extension.
	 * @throws IOException
	 *             due to inability to parse the valueEncodable
	 */
	public void addExtension(ASN1ObjectIdentifier oid, boolean isCritical, ASN1Encodable valueEncodable)
			throws IOException {
		extGenerator.addExtension(oid, isCritical, valueEncodable);
	}

	public void addExtensions(Vector oids, Vector values) throws IOException {
		for (int i = 0; i != oids.size(); i++) {
			Extension extension = (Extension) values.elementAt(i);
			extGenerator.addExtension((ASN1ObjectIdentifier) oids.elementAt(i), extension.isCritical(),
					extension.getParsedValue());
		}
	}

	/**
	 * add BasicConstraints extension for the certificate
	 */
	public void addBasicConstraints(boolean isCritical, BasicConstraints basicConstraints) throws IOException {
		extGenerator.addExtension(Extension.basicConstraints, isCritical, basicConstraints);
	}

	public void addSubjectKeyIdentifier(byte[] subjectKeyIdentifier) {
		extGenerator.addExtension(Extension.subjectKeyIdentifier, false, subjectKeyIdentifier);
	}

	public void addSubjectKeyIdentifier(ASN1Encodable subjectKeyIdentifier) throws IOException {
		extGenerator.addExtension(Extension.subjectKeyIdentifier, false, subjectKeyIdentifier);
	}

	public void addAuthorityKeyIdentifier(ASN1Encodable authorityKeyIdentifier) throws IOException {
		extGenerator.addExtension(Extension.authorityKeyIdentifier, false, authorityKeyIdentifier);
	}

	public void addAuthorityKeyIdentifier(byte[] authorityKeyIdentifier) {
		extGenerator.addExtension(Extension.authorityKeyIdentifier, false, authorityKeyIdentifier);
	}

	/**
	 * add KeyUsage extension for the certificate
	 */
	public void addKeyUsage(boolean critical, KeyUsage usage) throws IOException {
		extGenerator.addExtension(Extension.keyUsage, critical, usage);
	}

	/**
	 * add ExtendedKeyUsage extension for the certificate
	 */
	public void addExtendedKeyUsage(boolean critical, ExtendedKeyUsage extendedKeyUsage) throws IOException {
		extGenerator.addExtension(Extension.extendedKeyUsage, critical, extendedKeyUsage);
	}

	/**
	 * generate an X509 certificate from the current fields and extensions, signed with the supplied content signer.
	 *
	 * @param signer
	 *            content signer to be used to generate the signature validating the certificate.
	 * @return the signed certificate
	 * @throws CertRuntimeException
	 *             if the encoded certificate cannot be parsed
	 */
	public X509Certificate build(ContentSigner signer) throws IOException {
		tbsGen.setSignature(signer.getAlgorithmIdentifier());

		if (!extGenerator.isEmpty()) {
			tbsGen.setExtensions(extGenerator.generate());
		}

		TBSCertificate tbsCert = tbsGen.generateTBSCertificate();
		OutputStream sOut = signer.getOutputStream();
		DEROutputStream dOut = new DEROutputStream(sOut);
		dOut.writeObject(tbsCert);
		sOut.close();
		byte[] signature = signer.getSignature();
		Certificate cert = generateStructure(tbsCert, signer.getAlgorithmIdentifier(), signature);
		try {
			return CertificateConverter.fromBinary(cert.getEncoded());
		} catch (CertificateException e) {
			throw new CertRuntimeException(e.getMessage(), e);
		}
	}

	private static Certificate generateStructure(TBSCertificate tbsCert, AlgorithmIdentifier sigAlgId, byte[] signature) {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(tbsCert);
		v.add(sigAlgId);
		v.add(new DERBitString(signature));

		return Certificate.getInstance(new DERSequence(v));
	}

}
