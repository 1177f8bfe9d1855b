package za.ac.jaldelio.pipt.common.catalog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Resolves target names with the Sesame name resolver web service.
 * The target name is escaped and sent in a SOAP request; the Sesame XML
 * contained in the SOAP response is parsed and the first target found is returned.
 */
public class SesameTargetNameResolver extends CatalogTargetNameResolver {
	
	
	
	private SAXReader saxReader = new SAXReader();
	/**
	 * Static, so the one-per-second spacing holds across every instance of this resolver in the
	 * JVM, not just the singleton.
	 */
	private static long lastRequest = 0L;

    private static SesameTargetNameResolver targetNameResolver;

    private URL nameResolverURL;

    /**
     * @return singleton instance to use
     */
    public static SesameTargetNameResolver getInstance() {
    	if (targetNameResolver == null) {
    		targetNameResolver = new SesameTargetNameResolver();
    	}
    	return targetNameResolver;
    }
    
	private static final String NAME_RESOLVER_URL = "http://cdsws.u-strasbg.fr/axis/services/Sesame";

    /** constructor with default parameters    */
    public SesameTargetNameResolver() {
    	try {
    		nameResolverURL = new URL(System.getProperty("sesameUrl", NAME_RESOLVER_URL));
    		// the responses come from the network, so external entities are not resolved
    		saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	} catch (MalformedURLException mue) {
    		throw new RuntimeException("Illegal web service URL", mue);
    	} catch (SAXException se) {
    		throw new RuntimeException("Cannot configure XML parser", se);
    	}
    }

	@Override
	protected CatalogTargetInfo resolveNameFromCatalog(String name) throws Exception {
// ensure only 1 request per second
		long millis = System.currentTimeMillis();
		// Sleeps a full second rather than only the remaining gap; a request 300 ms after the
		// previous one waits 1000 ms.
		if (millis - lastRequest < 1000L) {
			Thread.sleep(1000L);
		}
		// Taken after any sleep, so the next request's spacing is measured from when this one
		// actually starts.
		lastRequest = System.currentTimeMillis();
		// Encoded as UTF-8 to match the XML declaration and the Content-Type charset; the
		// Content-length header below is this byte count, not the character count.
		byte[] soapRequest = soapRequest(name).getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) nameResolverURL.openConnection();
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		
	       //Specify the length of the content
		connection.setRequestProperty("Content-length", String.valueOf(soapRequest.length)); 
// Specify the content type is XML
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8"); 
		// SOAP 1.1 expects a SOAPAction header to be present, so an empty value is sent.
		connection.setRequestProperty("SOAPAction", ""); 
		connection.setRequestMethod("POST"); 

// Send SOAP Message to SOAP Server
		OutputStream output = connection.getOutputStream();
		for (byte aSoapRequest : soapRequest) {
			output.write(aSoapRequest);
		}
		output.close();

		// Process the SOAP Response;
		InputStream input = connection.getInputStream();


// SAX of part of the SOAP response
		Document document;
		try {
			document = saxReader.read(input);
		} finally {
			input.close();
			connection.disconnect();
		}
		Namespace soapEnvelopeNs = Namespace.get("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace cdsNs = Namespace.get("http://cdsws.u-strasbg.fr/axis/services/Sesame");

		// Path is Envelope/Body/SesameXMLResponse/return; if any of these elements is absent,
		// element() returns null and this line throws a NullPointerException out of the method.
		String sesame = document.getRootElement().element(QName.get("Body", soapEnvelopeNs)).element(QName.get("SesameXMLResponse", cdsNs)).elementText(QName.get("return", Namespace.NO_NAMESPACE)).trim();
		// The return element carries the Sesame XML as escaped text, so it must be unescaped
		// before it can be parsed as markup.
		sesame = StringEscapeUtils.unescapeHtml(sesame);
		// Unescaping leaves bare ampersands in the data, which would make the second parse fail;
		// all of them are escaped again here.
		sesame = sesame.replaceAll("&", "&amp;");

// SAX parse of the Sesame response. first unescapeHtml because sesame XML is contained inside the <return> html tag
		document = saxReader.read(new ByteArrayInputStream(sesame.getBytes("UTF-8")));

		Map<String, CatalogTargetInfo> targetInfoMap = SesameTargetInfo.parse(document);
		// Several targets may be found; only the first in the map's iteration order is returned,
		// and null when there are none.
		if (targetInfoMap.size() > 0) {
			return targetInfoMap.values().iterator().next();
		} else {
			return null;
		}

	}

    /**
     *
     * @param object escape object value for XML content
     * @return escaped value to be used in SOAP body
     */
	private String soapRequest(String object) {
		// The name is entity-escaped before insertion, so characters such as < or & in a target
		// name cannot break the envelope.
		String request = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?> \n" +
				"<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:apachesoap=\"http://xml.apache.org/xml-soap\" xmlns:impl=\"http://cdsws.u-strasbg.fr/axis/services/Sesame\" xmlns:intf=\"http://cdsws.u-strasbg.fr/axis/services/Sesame\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:wsdlsoap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"> " +
				"\n" +
				"<SOAP-ENV:Body> " +
				"\n" +
				"<mns:SesameXML xmlns:mns=\"http://cdsws.u-strasbg.fr/axis/services/Sesame\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"> " +
				"\n" +
				"<name xsi:type=\"xsd:string\">" + StringEscapeUtils.escapeHtml(object) + "</name> " +
				"\n"+
				"</mns:SesameXML> " +
				"\n"+
				"</SOAP-ENV:Body> " +
				"\n"+
				"</SOAP-ENV:Envelope>";
		return request;
	}
	
	
}
