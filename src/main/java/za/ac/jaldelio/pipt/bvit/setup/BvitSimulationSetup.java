/*
 * Adapts the generic simulation setup to BVIT by giving the instrument file name and the Bvit
 * class that the base class works with; the File constructor loads a saved setup at once, and any
 * load failure goes to the caller.
 */
package za.ac.jaldelio.pipt.bvit.setup;

import java.io.File;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

public class BvitSimulationSetup extends InstrumentSimulationSetup
{
	public BvitSimulationSetup()
	{
	}
	
	public BvitSimulationSetup(File in) 
	throws Exception
	{
		load(in);
	}

	@Override
	protected String instrumentFile()
	{
		return "BVIT.xml";
	}

	@Override
	protected Class<? extends XmlElement> instrumentType()
	{
		return Bvit.class;
	}
}
