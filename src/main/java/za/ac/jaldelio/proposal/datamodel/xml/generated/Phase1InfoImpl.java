/*
 * Wraps the JAXB-bound Aux base classes for a proposal's phase-1 information so that the public
 * setters go through assignValue. Each property follows one pattern. A getter delegates to super.
 * A public setter and a NoValidation twin both give assignValue the name of the matching
 * underscore setter, the declared type, the current value and the new value. The underscore setter
 * stores the value through super and, if the value is an XmlElement, makes this object its parent.
 * Optional child objects also get a synchronized getter that can create the child on demand, and
 * repeated children are exposed as XmlElementList views of the inherited lists.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Phase1Info;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.Phase1InfoAux;

@XmlType(name = "Phase1InfoImpl", namespace="")
public class Phase1InfoImpl extends Phase1InfoAux{

	@XmlType(name = "FakeType-111", namespace="")
	public static class InstrumentSimulationsImpl extends InstrumentSimulationsAux {
		
		/**
		 * The only override is a retyped list getter, so this nested class adds no state of its
		 * own.
		 */
		@Override
		 @Constraints({
			// An unbounded maxOccurs with no minOccurs declared here, unlike the instrument list
			// below, which also allows zero entries.
			@Constraint(name="maxOccurs", value="unbounded")
		})
		public XmlElementList<InstrumentSimulation> getInstrumentSimulation() {
				// This is a raw, unchecked cast: the inherited list must really be an
				// XmlElementList at run time or a ClassCastException is thrown, and the element
				// type is not verified.
				return (XmlElementList) super.getInstrumentSimulation();
		}
	
	} // class Phase1InfoImpl.InstrumentSimulationsImpl

	@XmlType(name = "FakeType-112", namespace="")
	public static class InstrumentsImpl extends InstrumentsAux {
		 
		@Override
		@Constraints({
			// minOccurs 0 together with unbounded maxOccurs means an empty instrument list is
			// allowed.
			@Constraint(name="minOccurs", value="0"),
			@Constraint(name="maxOccurs", value="unbounded")
		})
		public XmlElementList<Phase1Info.Instruments.Instrument> getInstrument() {
				return (XmlElementList) super.getInstrument();
		}

		/**
		 * Each instrument entry has two string properties, and each follows the validated setter,
		 * NoValidation setter and underscore setter pattern.
		 */
		@XmlType(name = "FakeType-313", namespace="")
		public static class InstrumentImpl extends InstrumentAux {
		
			@Override
			public String getInstrumentMode() {
				return super.getInstrumentMode();
			}

			@Override
			public void setInstrumentMode(String value) throws IllegalArgumentException {
				// The current mode is read before the call so that assignValue receives both the
				// old and the new value, and the store itself is named only by the string
				// "_setInstrumentMode".
				assignValue("_setInstrumentMode", String.class, getInstrumentMode(), value, true);
			}

			public void setInstrumentModeNoValidation(String value) {
				// Identical to setInstrumentMode except that the final argument to assignValue is
				// false instead of true.
				assignValue("_setInstrumentMode", String.class, getInstrumentMode(), value, false);
			}

			/**
			 * Both public setters refer to this method only through the string
			 * "_setInstrumentMode", so renaming it means updating those literals as well.
			 */
			public void _setInstrumentMode(String value) {
				super.setInstrumentMode(value);
				// The cast to Object lets this instanceof test compile even though the declared
				// type is String; only an XmlElement value is told that its parent is this
				// instance.
				if ((Object) value instanceof XmlElement) {
					((XmlElement) (Object) value)._setParent(this);
				}
			}
			
			@Override
			public String getDetectorMode() {
				return super.getDetectorMode();
			}

			@Override
			public void setDetectorMode(String value) throws IllegalArgumentException {
				assignValue("_setDetectorMode", String.class, getDetectorMode(), value, true);
			}

			public void setDetectorModeNoValidation(String value) {
				assignValue("_setDetectorMode", String.class, getDetectorMode(), value, false);
			}

			public void _setDetectorMode(String value) {
				super.setDetectorMode(value);
				if ((Object) value instanceof XmlElement) {
					((XmlElement) (Object) value)._setParent(this);
				}
			}

		} // class InstrumentImpl
		
	} // class InstrumentsImpl


   @Override
   public Phase1Info.Instruments getInstruments() {
      return super.getInstruments();
   }
   
   /**
    * Synchronized on this object so the null check and the creation act as one step. With true, a
    * missing Instruments is built by XmlElement.newInstance and installed through _setInstruments,
    * which skips assignValue but still sets the parent. With false, this behaves like
    * getInstruments() and may return null.
    */
   public synchronized Phase1Info.Instruments getInstruments(boolean ensureExistence) {
      if (ensureExistence && getInstruments() == null) {
         _setInstruments(XmlElement.newInstance(Phase1Info.Instruments.class));
      }
      return getInstruments();
   }
      
   @Override
   public void setInstruments(Phase1Info.Instruments value) throws IllegalArgumentException {
      // The old value comes from getInstruments() and is passed along with the target method name
      // and the Instruments class, with true as the last argument.
      assignValue("_setInstruments", Phase1Info.Instruments.class, getInstruments(), value, true);
   }  
   
   public void setInstrumentsNoValidation(Phase1Info.Instruments value) {
      assignValue("_setInstruments", Phase1Info.Instruments.class, getInstruments(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setInstruments(Phase1Info.Instruments value) {
      super.setInstruments( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

   @Override
   public Phase1Info.ObservingConditions getObservingConditions() {
      return super.getObservingConditions();
   }
   
   /**
    * Creates the value on demand, like getInstruments(boolean). On a fresh object,
    * getObservingConditions(false) returns null, getObservingConditions(true) returns a new
    * instance, and a second call with true returns that same instance.
    */
   public synchronized Phase1Info.ObservingConditions getObservingConditions(boolean ensureExistence) {
      if (ensureExistence && getObservingConditions() == null) {
         _setObservingConditions(XmlElement.newInstance(Phase1Info.ObservingConditions.class));
      }
      return getObservingConditions();
   }
      
   @Override
   public void setObservingConditions(Phase1Info.ObservingConditions value) throws IllegalArgumentException {
      assignValue("_setObservingConditions", Phase1Info.ObservingConditions.class, getObservingConditions(), value, true);
   }  
   
   public void setObservingConditionsNoValidation(Phase1Info.ObservingConditions value) {
      assignValue("_setObservingConditions", Phase1Info.ObservingConditions.class, getObservingConditions(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setObservingConditions(Phase1Info.ObservingConditions value) {
      super.setObservingConditions( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

	/**
	 * minOccurs 0 marks the simulations block as optional, so a null return here is a normal
	 * state; getInstrumentSimulations(true) creates the block when a caller needs it.
	 */
	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public Phase1Info.InstrumentSimulations getInstrumentSimulations() {
      return super.getInstrumentSimulations();
   }
   
   public synchronized Phase1Info.InstrumentSimulations getInstrumentSimulations(boolean ensureExistence) {
      if (ensureExistence && getInstrumentSimulations() == null) {
         _setInstrumentSimulations(XmlElement.newInstance(Phase1Info.InstrumentSimulations.class));
      }
      return getInstrumentSimulations();
   }
      
   @Override
   public void setInstrumentSimulations(Phase1Info.InstrumentSimulations value) throws IllegalArgumentException {
      assignValue("_setInstrumentSimulations", Phase1Info.InstrumentSimulations.class, getInstrumentSimulations(), value, true);
   }  
   
   public void setInstrumentSimulationsNoValidation(Phase1Info.InstrumentSimulations value) {
      assignValue("_setInstrumentSimulations", Phase1Info.InstrumentSimulations.class, getInstrumentSimulations(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setInstrumentSimulations(Phase1Info.InstrumentSimulations value) {
      super.setInstrumentSimulations( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

   /**
    * The result is a boxed Boolean that can be null, so unboxing it without a null check throws
    * NullPointerException.
    */
   @Override
   public Boolean isTimeCritical() {
      return super.isTimeCritical();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setTimeCritical(Boolean value) {
      // The casts through Object leave the value unchanged and only let the shared template
      // compile for a Boolean.
      super.setTimeCritical( (Boolean)(Object) value);
      if ((Object) (Boolean)(Object) value instanceof XmlElement) {
         ((XmlElement) (Object) (Boolean)(Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setTimeCritical(Boolean value) throws IllegalArgumentException {
      // The old value is read with isTimeCritical(), the Boolean-style getter, rather than a get
      // method.
      assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), value, true);
   }  
   
   public void setTimeCriticalNoValidation(Boolean value) {
      assignValue("_setTimeCritical", Boolean.class, isTimeCritical(), value, false);
   }  

   @Override
   public Boolean isTargetOfOpportunity() {
      return super.isTargetOfOpportunity();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setTargetOfOpportunity(Boolean value) {
      super.setTargetOfOpportunity( (Boolean)(Object) value);
      if ((Object) (Boolean)(Object) value instanceof XmlElement) {
         ((XmlElement) (Object) (Boolean)(Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setTargetOfOpportunity(Boolean value) throws IllegalArgumentException {
      // Like the other Boolean setters, this has no create-on-demand getter; null can be passed
      // and stored as the value.
      assignValue("_setTargetOfOpportunity", Boolean.class, isTargetOfOpportunity(), value, true);
   }  
   
   public void setTargetOfOpportunityNoValidation(Boolean value) {
      assignValue("_setTargetOfOpportunity", Boolean.class, isTargetOfOpportunity(), value, false);
   }  

   @Override
   public Boolean isPriority4Proposal() {
      return super.isPriority4Proposal();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setPriority4Proposal(Boolean value) {
      super.setPriority4Proposal( (Boolean)(Object) value);
      if ((Object) (Boolean)(Object) value instanceof XmlElement) {
         ((XmlElement) (Object) (Boolean)(Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setPriority4Proposal(Boolean value) throws IllegalArgumentException {
      assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), value, true);
   }  
   
   public void setPriority4ProposalNoValidation(Boolean value) {
      assignValue("_setPriority4Proposal", Boolean.class, isPriority4Proposal(), value, false);
   }  
   


/**
 * Holds a SeeingValue, a Moon and a Transparency; only the SeeingValue gets a getter that can
 * create it on demand.
 */
@XmlType(name = "FakeType-110", namespace="")
public static class ObservingConditionsImpl extends ObservingConditionsAux{

   @Override
   public SeeingValue getMaximumSeeing() {
      return super.getMaximumSeeing();
   }
   
   /**
    * Uses the same synchronized lazy creation as the outer getters, building the SeeingValue with
    * XmlElement.newInstance when it is absent and ensureExistence is true.
    */
   public synchronized SeeingValue getMaximumSeeing(boolean ensureExistence) {
      if (ensureExistence && getMaximumSeeing() == null) {
         _setMaximumSeeing(XmlElement.newInstance(SeeingValue.class));
      }
      return getMaximumSeeing();
   }
      
   @Override
   public void setMaximumSeeing(SeeingValue value) throws IllegalArgumentException {
      assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), value, true);
   }  
   
   public void setMaximumSeeingNoValidation(SeeingValue value) {
      assignValue("_setMaximumSeeing", SeeingValue.class, getMaximumSeeing(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setMaximumSeeing(SeeingValue value) {
      super.setMaximumSeeing( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

	/**
	 * minOccurs 0 makes Moon optional; it has no ensureExistence getter, so a value must be
	 * supplied through setMoon or _setMoon.
	 */
	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public Moon getMoon() {
      return super.getMoon();
   }
      
   @Override
   public void setMoon(Moon value) throws IllegalArgumentException {
      assignValue("_setMoon", Moon.class, getMoon(), value, true);
   }  
   
   public void setMoonNoValidation(Moon value) {
      assignValue("_setMoon", Moon.class, getMoon(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setMoon(Moon value) {
      super.setMoon( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

   /**
    * Transparency carries no constraint annotation, unlike Moon just above.
    */
   @Override
   public Transparency getTransparency() {
      return super.getTransparency();
   }
      
   @Override
   public void setTransparency(Transparency value) throws IllegalArgumentException {
      assignValue("_setTransparency", Transparency.class, getTransparency(), value, true);
   }  
   
   public void setTransparencyNoValidation(Transparency value) {
      assignValue("_setTransparency", Transparency.class, getTransparency(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setTransparency(Transparency value) {
      // The value is stored through super first and only then given this object as its parent.
      super.setTransparency( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

}

}
