package dalnetra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import za.ac.jaldelio.pipt.common.ApplicationFileBundle;

/**
 * Gives access to an application file bundle: several named files (such as the files of a
 * simulation setup or of a slit mask) stored in one file.
 */
public class ApplicationFileBundleFactory {
	public static ApplicationFileBundle getApplicationFileBundle(File file) {
		return getApplicationFileBundle(file, ApplicationFileBundleType.ZIP);
	}

	public static ApplicationFileBundle getApplicationFileBundle(File file, ApplicationFileBundleType type) {
		if (type != ApplicationFileBundleType.ZIP) {
			throw new IllegalArgumentException("Unsupported bundle type: " + type);
		}
		return new ZipBundle(file);
	}

	/**
	 * A bundle stored as a zip file, one entry per file.
	 */
	private static class ZipBundle implements ApplicationFileBundle {
		private final File file;

		ZipBundle(File file) {
			this.file = file;
		}

		public Map<String, byte[]> openAsBytes() throws IOException {
			Map<String, byte[]> content = new LinkedHashMap<String, byte[]>();
			ZipInputStream in = new ZipInputStream(new FileInputStream(file));
			try {
				for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
					if (!entry.isDirectory()) {
						content.put(entry.getName(), readAll(in));
					}
				}
			} finally {
				in.close();
			}
			return content;
		}

		public Map<String, InputStream> open() throws IOException {
			Map<String, InputStream> content = new LinkedHashMap<String, InputStream>();
			for (Map.Entry<String, byte[]> entry : openAsBytes().entrySet()) {
				content.put(entry.getKey(), new ByteArrayInputStream(entry.getValue()));
			}
			return content;
		}

		public void save(Map<String, InputStream> content) throws IOException {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
			try {
				for (Map.Entry<String, InputStream> entry : content.entrySet()) {
					out.putNextEntry(new ZipEntry(entry.getKey()));
					out.write(readAll(entry.getValue()));
					out.closeEntry();
				}
			} finally {
				out.close();
			}
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		}
	}
}
