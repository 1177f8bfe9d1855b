package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl;

/**
 * Root JAXB element for Phase1Info. The constructor runs init() so the generated fields are set
 * before the object is used.
 */
@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1Info")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Phase1Info")
public class Phase1Info extends Phase1InfoImpl {

	/**
	 * Creates a new Phase1Info and initialises its fields.
	 */
	public Phase1Info() {
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl#customInit()
	 */
	@Override
	protected void customInit() {
		

	}
	
	// Nested types carry numbered XML type names. Each name must stay unique within the namespace,
	// because JAXB rejects two types sharing one qualified name.
	@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-97")
	public static class Instruments extends InstrumentsImpl {
	
		/**
		 * Creates a new Instruments and initialises its fields.
		 */
		public Instruments() {
			init();
		}
	
		/* (non-Javadoc)
		 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl.InstrumentsImpl#customInit()
		 */
		@Override
		protected void customInit() {
			
	
		}

		// Nested one level further but in the same namespace, so this name has the same uniqueness
		// rule.
		@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-98")
		public static class Instrument extends InstrumentImpl {
		
			/**
			 * Creates a new Instrument and initialises its fields.
			 */
			public Instrument() {
				init();
			}
		
			/* (non-Javadoc)
			 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl.InstrumentsImpl.InstrumentImpl#customInit()
			 */
			@Override
			protected void customInit() {
				
		
			}
		}	
	}
	
	@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-99")
	public static class InstrumentSimulations extends InstrumentSimulationsImpl {
	
		/**
		 * Creates a new InstrumentSimulations and initialises its fields.
		 */
		public InstrumentSimulations() {
			init();
		}
	
		/* (non-Javadoc)
		 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl.InstrumentSimulationsImpl#customInit()
		 */
		@Override
		protected void customInit() {
			
	
		}
	}
	
	@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-100")
	public static class ObservingConditions extends ObservingConditionsImpl {
	
		/**
		 * Creates a new ObservingConditions and initialises its fields.
		 */
		public ObservingConditions() {
			init();
		}
	
		/* (non-Javadoc)
		 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.Phase1InfoImpl.ObservingConditionsImpl#customInit()
		 */
		@Override
		protected void customInit() {
			
	
		}
	}
	
}
