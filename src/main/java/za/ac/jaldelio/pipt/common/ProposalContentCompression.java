package za.ac.jaldelio.pipt.common;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A ProposalContentCompression unpacks zipped proposal content, either into a
 * map of entry names and contents or into files in a directory.
 * 
 */
public class ProposalContentCompression
{
	/**
	 * Provides an InputStream that copies what it reads to another file.
	 * 
	 */
	public static class CopyToFileInputStream extends InputStream
	{
		// The input stream received
		InputStream _in;
		// The file output stream to which we write
		FileOutputStream _fos;
		// We will buffer output to the file
		BufferedOutputStream _out;

		/**
		 * Prepare to receive data from a given input stream and cache in a
		 * given file.
		 * 
		 * @param in
		 *            The input stream received.
		 * @param outFile
		 *            The file in which the information should be cached.
		 * 
		 * @throws FileNotFoundException
		 */
		public CopyToFileInputStream(InputStream in, File outFile)
		        throws FileNotFoundException
		{
			_in = in;
			_fos = new FileOutputStream(outFile);
			_out = new BufferedOutputStream(_fos);
		}

		/**
		 * Only this single-byte read is overridden, so the inherited bulk reads also pass through
		 * here and every byte handed out gets copied.
		 */
		@Override
		public int read() throws IOException
		{
			int value = _in.read();
			// don't copy the end-of-stream marker
			if (value != -1)
			{
				_out.write(value);
			}
			return value;
		}

		/**
		 * Flush the cached data to file and close the stream.
		 * 
		 * @throws IOException
		 */
		public void flush() throws IOException
		{
			// Closing the buffered stream also closes the file. The wrapped input stream is left
			// open.
			_out.flush();
			_out.close();
		}

	}

	/**
	 * Take the input stream as a .zip file holding proposal content, and
	 * decompress it into a Map<String, byte[]> object.
	 * 
	 * @param zippedContent
	 *            A zip compressed InputStream containing the byte contents of
	 *            the proposal's element files.
	 * @param file
	 *            If not null, this is the destination of an exact copy of the
	 *            passed inputStream; its content can be independently unzipped.
	 * 
	 * @return A Map<String,byte[]> mapping element names to their byte arrays.
	 * 
	 * @throws IOException
	 *             If reading the content or writing the copy fails.
	 */
	public static Map<String, byte[]> decompressToMap(InputStream zippedContent,
	        File file) throws IOException
	{
		InputStream is = zippedContent;
		// With a file, all reading goes through the copying wrapper, so the file receives every
		// byte read from zippedContent.
		if (file != null)
			is = new CopyToFileInputStream(zippedContent, file);

		Map<String, byte[]> decompressedContentMap = new HashMap<String, byte[]>();

		try
		{
			ZipInputStream zippedStream = new ZipInputStream(is);
			ZipEntry zipEntry;
			// A later entry with the same name replaces an earlier one in the map. An archive with no
			// entries yields an empty map, and each entry is held fully in memory.
			while ((zipEntry = zippedStream.getNextEntry()) != null)
			{
				String name = zipEntry.getName();

				ByteArrayOutputStream unzippedStream = new ByteArrayOutputStream();
				BufferedOutputStream bufferedUnzippedStream = new BufferedOutputStream(
				        unzippedStream);
				int nextByte;
				while ((nextByte = zippedStream.read()) != -1)
				{
					bufferedUnzippedStream.write(nextByte);
				}
				bufferedUnzippedStream.close();
				decompressedContentMap.put(name, unzippedStream.toByteArray());
			}
			// Clear out is, in case there are trailing bytes or if file is not null
			for (int nextByte = is.read(); nextByte != -1; nextByte = is.read())
				;
			// getNextEntry returns null on reaching the central directory, before those bytes are
			// read. The drain loop pulls them through the copy so the file becomes a complete zip. The
			// test is an exact class match, so a subclass of CopyToFileInputStream would not be
			// flushed.
		}
		finally
		{
			if (is.getClass().equals(CopyToFileInputStream.class))
			{
				CopyToFileInputStream cis = (CopyToFileInputStream) is;
				cis.flush();
			}
		}
		return decompressedContentMap;
	}

	/**
	 * Unpack the zipped InputStream <code>zippedContent</code> into the given
	 * directory.
	 * 
	 * @param zippedContent
	 *            zip compressed content to unpack
	 * @param dir
	 *            The destination directory for unpacked files.
	 * 
	 * @throws IOException
	 */
	public static void decompressToFiles(InputStream zippedContent, File dir)
	        throws IOException
	{
		if (!dir.isDirectory())
		{
			throw new IOException(dir.getAbsolutePath()
			        + " doesn't exist or is no directory.");
		}

		HashMap<String, byte[]> decompressedContentMap = new HashMap<String, byte[]>();

		// The trailing separator makes the prefix test strict. With dir /tmp/a, the entry
		// "../ab/x" resolves to /tmp/ab/x, which starts with "/tmp/a" but not "/tmp/a/", so it is
		// rejected.
		String dirPath = dir.getCanonicalPath() + File.separator;
		ZipInputStream zippedStream = new ZipInputStream(zippedContent);
		ZipEntry zipEntry;
		while ((zipEntry = zippedStream.getNextEntry()) != null)
		{
			String name = zipEntry.getName().replace("/", File.separator);
			File file = new File(dir, name);
			// refuse entries pointing outside the destination directory
			if (!file.getCanonicalPath().startsWith(dirPath))
			{
				throw new IOException("Zip entry outside target directory: "
				        + zipEntry.getName());
			}
			if (zipEntry.isDirectory())
			{
				file.mkdirs();
				continue;
			}
			// Entry names may contain subdirectories, so parent directories are created on demand.
			// An existing file with the same name is overwritten.
			file.getParentFile().mkdirs();
			FileOutputStream unzippedStream = new FileOutputStream(file);
			BufferedOutputStream bufferedUnzippedStream = new BufferedOutputStream(
			        unzippedStream);
			try
			{
				int nextByte;
				while ((nextByte = zippedStream.read()) != -1)
				{
					bufferedUnzippedStream.write(nextByte);
				}
			}
			finally
			{
				bufferedUnzippedStream.close();
			}
		}
		// Clear out zippedContent, in case there are trailing bytes
		for (int nextByte = zippedContent.read(); nextByte != -1; nextByte = zippedContent
		        .read())
			;
		// Applies only when the caller passes a CopyToFileInputStream. zippedContent stays owned
		// by the caller and is never closed here.
		if (zippedContent.getClass().equals(CopyToFileInputStream.class))
		{
			CopyToFileInputStream cis = (CopyToFileInputStream) zippedContent;
			cis.flush();
		}
	}

}
