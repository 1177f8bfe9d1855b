package za.ac.jaldelio.pipt.utilities.library;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends e-mails through the SMTP host of the configuration (<code>smtpHost</code>), without
 * authentication. The sender is <code>smtpEmailFrom</code> unless another one is set. Other
 * JavaMail settings (such as <code>mail.smtp.port</code>) may be given as system properties.
 * If sending is switched off, the e-mails are only logged.
 */
public class SendMailWithoutAuthentication {
	private boolean reallySend;
	private String from;
	private String bodyMimeType = "text/plain";

	/**
	 * @param reallySend whether the e-mails are sent (otherwise they are only logged)
	 */
	public SendMailWithoutAuthentication(boolean reallySend) {
		this.reallySend = reallySend;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setBodyMimeType(String bodyMimeType) {
		this.bodyMimeType = bodyMimeType;
	}

	/**
	 * Sends an e-mail.
	 * @param recipients the recipients, each an address such as "Name &lt;name@example.org&gt;"
	 * @param subject the subject
	 * @param body the body
	 * @throws IOException if the configuration cannot be read or the e-mail cannot be sent
	 */
	public void sendEmail(String[] recipients, String subject, String body) throws IOException {
		Map<String, String> configurationData = ConfigurationData.configurationData();
		String sender = from != null ? from : configurationData.get("smtpEmailFrom");
		System.err.println("E-mail from " + sender + " to " + String.join(", ", recipients)
				+ ": " + subject);
		if (!reallySend) {
			return;
		}
		Properties properties = new Properties(System.getProperties());
		properties.setProperty("mail.smtp.host", configurationData.get("smtpHost"));
		Session session = Session.getInstance(properties);
		try {
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(sender));
			for (String recipient : recipients) {
				message.addRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient));
			}
			message.setSubject(subject, "UTF-8");
			message.setSentDate(new Date());
			message.setContent(body, bodyMimeType + "; charset=UTF-8");
			Transport.send(message);
		} catch (MessagingException e) {
			throw new IOException("The e-mail \"" + subject + "\" couldn't be sent: " + e.getMessage(), e);
		}
	}
}
