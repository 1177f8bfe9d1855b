/*
 * Wraps PoolAux so that the pool's scalar properties (name, type and code) are set through
 * assignValue, with validated and NoValidation variants. Its two repeated children, pool rules and
 * priority moon time entries, are exposed as XmlElementList views of the inherited lists. The
 * nested PriorityMoonTimeImpl applies the same pattern to a priority, a requested time and a moon
 * value. Of those, only the requested time has a getter that creates it on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PoolAux;

@XmlType(name = "PoolImpl", namespace="")
public class PoolImpl extends PoolAux{

	@Override
	public String getName() {
		return super.getName();
	}

	@Override
	public void setName(String value) throws IllegalArgumentException {
		// Passes the current name and the new one with true; setNameNoValidation differs only in
		// passing false.
		assignValue("_setName", String.class, getName(), value, true);
	}

	public void setNameNoValidation(String value) {
		assignValue("_setName", String.class, getName(), value, false);
	}

	/**
	 * Referred to only by the string "_setName" in both public setters, so renaming it requires
	 * changing those literals.
	 */
	public void _setName(String value) {
		super.setName(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

	@Override
	public PoolType getPoolType() {
		return super.getPoolType();
	}

	@Override
	public void setPoolType(PoolType value) throws IllegalArgumentException {
		assignValue("_setPoolType", PoolType.class, getPoolType(), value, true);
	}

	public void setPoolTypeNoValidation(PoolType value) {
		assignValue("_setPoolType", PoolType.class, getPoolType(), value, false);
	}

	public void _setPoolType(PoolType value) {
		super.setPoolType(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}

   @Override
   @Constraints({
       @Constraint(name = "maxOccurs", value = "unbounded")
   })
   public XmlElementList<PoolRule> getPoolRule() {
      // Both list getters cast the inherited list raw to XmlElementList; the cast is unchecked and
      // fails with ClassCastException if the base list is some other type. This class adds no
      // setter for either list.
      return (XmlElementList) super.getPoolRule();
   }

   @Override
   @Constraints({
       @Constraint(name = "maxOccurs", value = "unbounded")
   })
   public XmlElementList<Pool.PriorityMoonTime> getPriorityMoonTime() {
      return (XmlElementList) super.getPriorityMoonTime();
   }

   @Override
   public String getPoolCode() {
      return super.getPoolCode();
   }
   /*
    * 
    * Setter to be used in XML processing
    */
   
   public void _setPoolCode(String value) {
      super.setPoolCode( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }
   
   @Override
   public void setPoolCode(String value) throws IllegalArgumentException {
      // Reads the current code with getPoolCode() before handing it to assignValue as the old
      // value.
      assignValue("_setPoolCode", String.class, getPoolCode(), value, true);
   }  
   
   public void setPoolCodeNoValidation(String value) {
      assignValue("_setPoolCode", String.class, getPoolCode(), value, false);
   }  
   




/**
 * Models one entry of the list returned by getPriorityMoonTime, which types its elements as
 * Pool.PriorityMoonTime.
 */
@XmlType(name = "FakeType-73", namespace="")
public static class PriorityMoonTimeImpl extends PriorityMoonTimeAux {
	
	@Override
	public Integer getPriority() {
		// The priority is a boxed Integer that may be null, so unboxing an unset priority throws
		// NullPointerException.
		return super.getPriority();
	}

	@Override
	public void setPriority(Integer value) throws IllegalArgumentException {
		assignValue("_setPriority", Integer.class, getPriority(), value, true);
	}

	public void setPriorityNoValidation(Integer value) {
		assignValue("_setPriority", Integer.class, getPriority(), value, false);
	}

	public void _setPriority(Integer value) {
		super.setPriority(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}
	
	@Override
	public ExposureTime getRequestedTime() {
		return super.getRequestedTime();
	}

	/**
	 * Synchronized lazy creation of the requested ExposureTime. On a fresh entry, two calls with
	 * true return the same instance, which is created by the first call and attached through
	 * _setRequestedTime. With false, the result may be null.
	 */
	public synchronized ExposureTime getRequestedTime(boolean ensureExistence) {
		if (ensureExistence && getRequestedTime() == null) {
			_setRequestedTime(XmlElement.newInstance(ExposureTime.class));
		}
		return getRequestedTime();
	}
	
	@Override
	public void setRequestedTime(ExposureTime value) throws IllegalArgumentException {
      // Routes through assignValue with the current requested time as the old value, while
      // _setRequestedTime below stores directly.
      assignValue("_setRequestedTime", ExposureTime.class, getRequestedTime(), value, true);
	}

	public void setRequestedTimeNoValidation(ExposureTime value) {
		assignValue("_setRequestedTime", ExposureTime.class, getRequestedTime(), value, false);
	}

	public void _setRequestedTime(ExposureTime value) {
		super.setRequestedTime(value);
		if ((Object) value instanceof XmlElement) {
			((XmlElement) (Object) value)._setParent(this);
		}
	}
	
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

   /**
    * Stores through super before linking the parent, and the link is made only when the Moon value
    * is an XmlElement.
    */
   public void _setMoon(Moon value) {
      super.setMoon( value);
      if ((Object) value instanceof XmlElement) {
         ((XmlElement) (Object) value)._setParent(this);
      }
   }

}

}
