/*
 * Wraps PipelineConfigAux so that the notification and reduction documentation format settings are
 * written through assignValue. Each setting has a validated setter and a NoValidation twin that
 * passes false, plus an underscore setter that stores through super and sets an XmlElement value's
 * parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PipelineConfigAux;

@XmlType(name = "PipelineConfigImpl", namespace="")
public class PipelineConfigImpl extends PipelineConfigAux{

	/**
	 * The constraint records Normal as the default, but this getter adds no default handling of
	 * its own and returns whatever the base class holds.
	 */
	@Constraints({ @Constraint(name = "default", value = "Normal") })
   @Override
   public Notification getNotification() {
      return super.getNotification();
   }
      
   @Override
   public void setNotification(Notification value) throws IllegalArgumentException {
      // Names _setNotification as the target and passes the Notification class, the current value,
      // the new value and true.
      assignValue("_setNotification", Notification.class, getNotification(), value, true);
   }  
   
   /**
    * Differs from setNotification only in passing false as the final argument.
    */
   public void setNotificationNoValidation(Notification value) {
      assignValue("_setNotification", Notification.class, getNotification(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setNotification(Notification value) {
      super.setNotification( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

	/**
	 * HTML is recorded as the default through the annotation, in the same way as Normal for the
	 * notification setting.
	 */
	@Constraints({ @Constraint(name = "default", value = "HTML") })
   @Override
   public ReductionDocumentationFormat getReductionDocumentationFormat() {
      return super.getReductionDocumentationFormat();
   }
      
   @Override
   public void setReductionDocumentationFormat(ReductionDocumentationFormat value) throws IllegalArgumentException {
      assignValue("_setReductionDocumentationFormat", ReductionDocumentationFormat.class, getReductionDocumentationFormat(), value, true);
   }  
   
   public void setReductionDocumentationFormatNoValidation(ReductionDocumentationFormat value) {
      assignValue("_setReductionDocumentationFormat", ReductionDocumentationFormat.class, getReductionDocumentationFormat(), value, false);
   }  
  
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setReductionDocumentationFormat(ReductionDocumentationFormat value) {
      // Both setters name this method by the string "_setReductionDocumentationFormat", so a
      // rename must update those literals too.
      super.setReductionDocumentationFormat( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
}
