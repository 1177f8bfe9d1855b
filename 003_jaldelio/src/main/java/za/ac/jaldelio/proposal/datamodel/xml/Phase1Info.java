/*
 * Binds the phase 1 information element to its generated implementation class, along with its
 * nested instruments, instrument, instrument-simulations and observing-conditions elements. Each
 * class only runs init() in its constructor and leaves customInit empty, so all content and
 * behaviour come from the generated superclasses. Instrument nests inside Instruments just as the
 * generated classes they extend are nested.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.Phase1InfoImpl;

@XmlType(namespace = "", name = "Phase1Info")
@XmlRootElement(namespace = "", name = "Phase1Info")
public class Phase1Info extends Phase1InfoImpl {

	public Phase1Info() {
		init();
	}

	@Override
	protected void customInit() {
	}

	@XmlType(namespace = "", name = "FakeType-217")
	public static class Instruments extends Phase1InfoImpl.InstrumentsImpl {

		public Instruments() {
			init();
		}

		@Override
		protected void customInit() {
		}

		@XmlType(namespace = "", name = "FakeType-218")
		public static class Instrument extends Phase1InfoImpl.InstrumentsImpl.InstrumentImpl {

			public Instrument() {
				init();
			}

			@Override
			protected void customInit() {
			}
		}

	}

	@XmlType(namespace = "", name = "FakeType-219")
	public static class InstrumentSimulations extends Phase1InfoImpl.InstrumentSimulationsImpl {

		public InstrumentSimulations() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}

	@XmlType(namespace = "", name = "FakeType-220")
	public static class ObservingConditions extends Phase1InfoImpl.ObservingConditionsImpl {

		public ObservingConditions() {
			init();
		}

		@Override
		protected void customInit() {
		}
	}
}
