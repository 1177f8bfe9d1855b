package za.ac.jaldelio.pipt.utilities.library;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the 'convert' tool from ImageMagick to convert images from one format to another.
 * Currently supports all formats that are supported by ImageMagick, although it doesn't
 * allow to specify parameters that may be necessary for some conversions.
 * Currently only works on systems that run some form of Linux.
 *  
 * 
 */
public class ImageConverter {
    public static boolean convert(File in, File out, Dimension outSize, StringBuilder messages) {
    	return convert("/usr/bin/convert", in, out, outSize, messages);
    }

    /**
     * Converts an image with the given convert command.
     */
    public static boolean convert(String convertCommand, File in, File out, Dimension outSize, StringBuilder messages) {
    	try {
    		List<String> commandParts = new ArrayList<String>();
    		commandParts.add(convertCommand);
    		if (outSize != null) {
    			commandParts.add("-thumbnail");
    			commandParts.add(String.format("%dx%d", outSize.width, outSize.height));
    		}
    		commandParts.add(in.getAbsolutePath());
    		commandParts.add(out.getAbsolutePath());
    		
    		ProcessBuilder processBuilder = new ProcessBuilder(commandParts);
    		processBuilder.redirectErrorStream(true);
    		Process process = processBuilder.start();
    		
    		InputStream processOutput = process.getInputStream();
    		try {
    		Reader outputStreamReader = new InputStreamReader(processOutput);
    		BufferedReader bufferedReader = new BufferedReader(outputStreamReader);
    		String line;
    		while ( (line = bufferedReader.readLine()) != null ) {
    			messages.append(line);
    		}
    		int result;
    		
    		try {
	    		result = process.waitFor();
	    	} catch (InterruptedException ie) {
	    		messages.append(ie.getMessage());
	    		result = -1;
	    	}
			return (result == 0 && out.isFile() && out.length() > 0);    		
    		} finally {
    			closeQuietly(processOutput);
    			closeQuietly(process.getOutputStream());
    			closeQuietly(process.getErrorStream());
    		}
    	} catch (Exception e) {
    		messages.append(e.getMessage());
    	}
    	return false;
    }

    private static void closeQuietly(Closeable closeable) {
    	try {
    		closeable.close();
    	} catch (IOException e) {
    		// nothing more can be done here
    	}
    }
}
