package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1TargetOfOpportunityImpl;

/**
 * Like the other element classes, the outer type and its nested Instruments each call init() on
 * construction and add no custom defaults.
 */
@XmlType(namespace = "", name = "P1TargetOfOpportunity")
@XmlRootElement(namespace = "", name = "TargetOfOpportunity")
public class P1TargetOfOpportunity extends P1TargetOfOpportunityImpl {

	public P1TargetOfOpportunity() {
		init();
	}

	@Override
	protected void customInit() {
	}

	@XmlType(namespace = "", name = "FakeType-184")
	public static class Instruments extends P1TargetOfOpportunityImpl.InstrumentsImpl {

		public Instruments() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}
}
