/*
 * Phase 2 nod-and-shuffle element and its nested NodInterval. Each constructor runs the inherited
 * init, and each customInit hook adds no extra setup.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.NodAndShuffleImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "NodAndShuffle")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "NodAndShuffle")

public class NodAndShuffle extends NodAndShuffleImpl {

	public NodAndShuffle() {
		init();
	}

	@Override
	protected void customInit() {
	}

	/**
	 * Mapped under the XML type name FakeType-6 in the phase 2 namespace. It has no root-element
	 * annotation, unlike its outer class.
	 */
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "FakeType-6")
	public static class NodInterval extends NodAndShuffleImpl.NodIntervalImpl {

		public NodInterval() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}
}
