/*
 * Checks that MultipleTargetDefinitionParser reads optional parts for each target from a stream of
 * definitions. The second test writes a temporary ephemerides file, builds two definitions that
 * name it, parses them, then checks the count, the first target's proper motion and the second
 * target's attachment.
 */
package test.za.ac.salt.proposal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import za.ac.jaldelio.proposal.MultipleTargetDefinitionParser;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

public class MultipleTargetDefinitionParserTest {
	@Test
	public void testParseMultipleTargetDefinition() throws Exception {
	}

	@Test
	public void optionalPartsAreReadForEveryTarget() throws Exception {
		File ephemerides = File.createTempFile("ephemerides", ".txt");
		ephemerides.deleteOnExit();
		Files.write(ephemerides.toPath(), "2458000.5 10 20 30 1 2 3\n".getBytes(StandardCharsets.UTF_8));
		// a tab before the proper motion of a target that isn't the last one, and an ephemerides
		// file given on a continuation line
		String definitions = "\"A\" * 1 2 3 4 5 6 2000 V 10 12\tPM: 0.1 0.2 2000-01-01T00:00:00\n"
				+ "\"B\" * non-sidereal V 10 12\n"
				+ "NSE: " + ephemerides.getAbsolutePath() + "\n";
		List<Target> targets = MultipleTargetDefinitionParser.targets(
				new ByteArrayInputStream(definitions.getBytes(StandardCharsets.UTF_8)));
		// Two targets means the NSE continuation line was joined to target B rather than counted
		// as a third target.
		assertEquals(2, targets.size());
		assertNotNull(targets.get(0).getCoordinates().getProperMotionAndEpoch());
		// File equality compares path names, so the parsed attachment must carry the exact
		// absolute path written into the definitions.
		assertEquals(ephemerides, targets.get(1).getCoordinatesTable().getAttachment().getAttachmentFile());
	}
}
