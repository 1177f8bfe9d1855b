/*
 * Stand-in (not the real thing): a local SMTP sink for runs of the mapping service here. It
 * accepts every e-mail sent to it on 127.0.0.1 and stores each one as a file
 * (<number>.eml, with the envelope sender and recipients at the top) in the folder given.
 * Nothing is delivered.
 *
 * Usage: java -cp "target/classes:target/lib/*" stubs.SmtpSink <mail folder> [port, default 2525]
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SmtpSink {
    private final ServerSocket serverSocket;
    private final File folder;
    private final AtomicInteger count = new AtomicInteger();

    public SmtpSink(File folder, int port) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create the mail folder " + folder);
        }
        this.folder = folder;
        String[] existing = folder.list();
        count.set(existing != null ? existing.length : 0);
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Accepts connections until the socket is closed; each is served in a thread of its own. */
    public void serve() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> session(socket)).start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    private void session(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            reply(out, "220 127.0.0.1 SMTP sink");
            String from = null;
            List<String> to = new ArrayList<>();
            String line;
            while ((line = in.readLine()) != null) {
                String command = line.toUpperCase();
                if (command.startsWith("EHLO") || command.startsWith("HELO")) {
                    reply(out, "250 127.0.0.1");
                } else if (command.startsWith("MAIL FROM:")) {
                    from = line.substring(10).trim();
                    to.clear();
                    reply(out, "250 OK");
                } else if (command.startsWith("RCPT TO:")) {
                    to.add(line.substring(8).trim());
                    reply(out, "250 OK");
                } else if (command.equals("DATA")) {
                    if (from == null || to.isEmpty()) {
                        reply(out, "503 Need MAIL and RCPT first");
                        continue;
                    }
                    reply(out, "354 End data with <CR><LF>.<CR><LF>");
                    StringBuilder message = new StringBuilder();
                    message.append("X-Envelope-From: ").append(from).append("\r\n");
                    message.append("X-Envelope-To: ").append(String.join(", ", to)).append("\r\n");
                    while ((line = in.readLine()) != null && !line.equals(".")) {
                        // undo the dot-stuffing of the sender
                        message.append(line.startsWith("..") ? line.substring(1) : line).append("\r\n");
                    }
                    File file = new File(folder, count.incrementAndGet() + ".eml");
                    Files.write(file.toPath(), message.toString().getBytes(StandardCharsets.UTF_8));
                    from = null;
                    reply(out, "250 OK stored as " + file.getName());
                } else if (command.equals("RSET")) {
                    from = null;
                    to.clear();
                    reply(out, "250 OK");
                } else if (command.equals("NOOP")) {
                    reply(out, "250 OK");
                } else if (command.equals("QUIT")) {
                    reply(out, "221 Bye");
                    return;
                } else {
                    reply(out, "502 Command not implemented");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void reply(Writer out, String text) throws IOException {
        out.write(text + "\r\n");
        out.flush();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: java stubs.SmtpSink <mail folder> [port]");
            System.exit(1);
        }
        SmtpSink sink = new SmtpSink(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 2525);
        System.err.println("SMTP sink on 127.0.0.1:" + sink.getPort() + ", storing mails in " + args[0]);
        sink.serve();
    }
}
