package test.za.ac.salt.proposal;

import org.junit.Test;

public class MultipleTargetDefinitionParserTest {
	@Test
	public void testParseMultipleTargetDefinition() throws Exception {
	}
}
