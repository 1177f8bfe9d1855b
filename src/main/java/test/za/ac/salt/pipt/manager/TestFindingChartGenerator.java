/*
 * Stands in for a finding chart generator by writing one small PDF per chart, each holding a
 * single line with its time range. The requested interval is first widened to whole Julian days.
 * Each day then yields two one-hour windows, so the caller gets two files per day in time order.
 */
package test.za.ac.salt.pipt.manager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.FindingChartGenerator;
import za.ac.jaldelio.pipt.manager.FindingChartParameters;
import za.ac.jaldelio.pipt.manager.ImageServer;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;

public class TestFindingChartGenerator implements FindingChartGenerator {

	@Override
	public List<File> generateFindingCharts(Observation observation,
			ImageServer imageServer, String outputFormat,
			Interval<Date> coveredInterval, File outputDir, boolean basicAnnotations)
			throws Exception {
		
		// Adapt interval to Julian day
		Date startTime = coveredInterval.getFrom();
		Date endTime = coveredInterval.getTo();
		
		// The start moves back to the beginning of its Julian day. The end moves to the beginning
		// of the next Julian day unless it already lies on a boundary, so an interval that covers
		// parts of two Julian days becomes exactly two whole days.
		startTime = AstronomicalData.beginningOfJulianDay(startTime);
		long endTimeValue = AstronomicalData.beginningOfJulianDay(endTime).getTime();
		if (endTimeValue != endTime.getTime()) {
			// 24*60*60*1000 is 86,400,000 ms, one day, which still fits in an int before it is
			// added to the long.
			endTimeValue += 24*60*60*1000;
		}
		endTime = new Date(endTimeValue);
		
		List<File> fcs = new ArrayList<File>();
		
		// The loop stops before the end, so a two-day span gives t two values and four files. The
		// windows run from 10 to 11 and from 13 to 14 hours after each day's start.
		for (long t = startTime.getTime(); t < endTime.getTime(); t += 24*60*60*1000) {
			long t1 = t + 10*60*60*1000;
			long t2 = t + 11*60*60*1000;
			
			long t3 = t + 13*60*60*1000;
			long t4 = t + 14*60*60*1000;
			
			fcs.add(generateFindingChart(new Date(t1), new Date(t2), outputDir));
			fcs.add(generateFindingChart(new Date(t3), new Date(t4), outputDir));
		}
		
		return fcs;
	}
	
	private File generateFindingChart(Date from, Date to, File outputDir) throws Exception {
		// The name uses the whole seconds since the epoch of both bounds, so distinct windows get
		// distinct names, and an existing file with the same name is overwritten.
		File file = new File(outputDir, String.format(Locale.US, "Finding_Chart_%d_%d.pdf", from.getTime()/1000, to.getTime()/1000));
		
		OutputStream out = new FileOutputStream(file);
		
		Document document = new Document();
		// The writer has to be attached to the document before open; close then finishes the PDF,
		// so the file is complete when it is returned.
		PdfWriter.getInstance(document, out);
		document.open();
		
		document.add(new Paragraph(String.format("FC from %s to %s", 
				FindingChartParameters.DATE_FORMAT.format(from), 
				FindingChartParameters.DATE_FORMAT.format(to))));
		
		document.close();
		
		return file;
	}

}
