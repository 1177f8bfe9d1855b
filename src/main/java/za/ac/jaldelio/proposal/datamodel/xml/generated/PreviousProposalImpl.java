/*
 * Wraps PreviousProposalAux so that its fields are written through assignValue with validated and
 * NoValidation variants. The fields are an observed and an allocated ExposureTime plus
 * publications, status, title and code strings. The two ExposureTime fields also have synchronized
 * getters that can create them on demand. Each underscore setter stores through super and makes an
 * XmlElement value point back at this object as its parent. Four getters carry minOccurs 0, while
 * status and code carry no constraint.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PreviousProposalAux;

@XmlType(name = "PreviousProposalImpl", namespace="")
public class PreviousProposalImpl extends PreviousProposalAux {

	/**
	 * An optional element, so null is a normal result; getObservedTime(true) creates an empty
	 * ExposureTime and attaches it.
	 */
	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public ExposureTime getObservedTime() {
      return super.getObservedTime();
   }
   
   /**
    * The check and the creation run under this object's lock, so concurrent callers passing true
    * get a single instance. Creation goes through _setObservedTime, which bypasses assignValue but
    * still sets the parent.
    */
   public synchronized ExposureTime getObservedTime(boolean ensureExistence) {
      if (ensureExistence && getObservedTime() == null) {
         _setObservedTime(XmlElement.newInstance(ExposureTime.class));
      }
      return getObservedTime();
   }
      
   @Override
   public void setObservedTime(ExposureTime value) throws IllegalArgumentException {
      // The old value from getObservedTime() and the ExposureTime class accompany the new value,
      // with true as the final argument.
      assignValue("_setObservedTime", ExposureTime.class, getObservedTime(), value, true);
   }  
   
   public void setObservedTimeNoValidation(ExposureTime value) {
      assignValue("_setObservedTime", ExposureTime.class, getObservedTime(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setObservedTime(ExposureTime value) {
      // Both public setters reach this method only through the string "_setObservedTime".
      super.setObservedTime( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

	/**
	 * An optional string, so a null return means no publications were given.
	 */
	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public String getPublications() {
      return super.getPublications();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setPublications(String value) {
      super.setPublications( value);
      // The cast to Object lets the instanceof test compile against a String; the parent link runs
      // only for XmlElement values.
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setPublications(String value) throws IllegalArgumentException {
      assignValue("_setPublications", String.class, getPublications(), value, true);
   }  
   
   public void setPublicationsNoValidation(String value) {
      assignValue("_setPublications", String.class, getPublications(), value, false);
   }  

	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public ExposureTime getAllocatedTime() {
      return super.getAllocatedTime();
   }
   
   /**
    * Applies the same create-on-demand steps as getObservedTime(boolean) to the allocated time, so
    * the two fields are created independently.
    */
   public synchronized ExposureTime getAllocatedTime(boolean ensureExistence) {
      if (ensureExistence && getAllocatedTime() == null) {
         _setAllocatedTime(XmlElement.newInstance(ExposureTime.class));
      }
      return getAllocatedTime();
   }
      
   @Override
   public void setAllocatedTime(ExposureTime value) throws IllegalArgumentException {
      assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, true);
   }  
   
   public void setAllocatedTimeNoValidation(ExposureTime value) {
      assignValue("_setAllocatedTime", ExposureTime.class, getAllocatedTime(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setAllocatedTime(ExposureTime value) {
      super.setAllocatedTime( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

   /**
    * Carries no constraint annotation, unlike the title and publications getters.
    */
   @Override
   public String getStatus() {
      return super.getStatus();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setStatus(String value) {
      super.setStatus( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setStatus(String value) throws IllegalArgumentException {
      // Uses the current status as the old value and true as the last argument;
      // setStatusNoValidation passes false instead.
      assignValue("_setStatus", String.class, getStatus(), value, true);
   }  
   
   public void setStatusNoValidation(String value) {
      assignValue("_setStatus", String.class, getStatus(), value, false);
   }  
     
	/**
	 * minOccurs 0 marks the title as optional.
	 */
	@Constraints({ @Constraint(name = "minOccurs", value = "0") })
   @Override
   public String getTitle() {
      return super.getTitle();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setTitle(String value) {
      super.setTitle( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setTitle(String value) throws IllegalArgumentException {
      assignValue("_setTitle", String.class, getTitle(), value, true);
   }  
   
   public void setTitleNoValidation(String value) {
      assignValue("_setTitle", String.class, getTitle(), value, false);
   }  

   /**
    * Like status, the code has no minOccurs constraint.
    */
   @Override
   public String getCode() {
      return super.getCode();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setCode(String value) {
      // Both setCode and setCodeNoValidation name this method by the string "_setCode", so
      // renaming it means updating those literals.
      super.setCode( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setCode(String value) throws IllegalArgumentException {
      assignValue("_setCode", String.class, getCode(), value, true);
   }  
   
   public void setCodeNoValidation(String value) {
      assignValue("_setCode", String.class, getCode(), value, false);
   }  
}
