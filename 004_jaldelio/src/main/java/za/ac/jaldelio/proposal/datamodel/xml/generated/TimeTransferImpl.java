/*
 * Binds a time-transfer element and its From and To parts for JAXB with the pattern shared by
 * these classes. Getters pass the superclass value through, public setters send the
 * underscore-setter name, the type, and the old and new values to assignValue with a true or false
 * validation flag, and underscore setters store the value and parent any XmlElement value to this
 * object. The From, To and amount children also have a create flag that builds a missing child on
 * demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TimeTransferAux;

@XmlType(namespace = "", name = "TimeTransferImpl")
public class TimeTransferImpl
		extends TimeTransferAux {
	@Override
	public TimeTransfer.From getFrom() {
		return super.getFrom();
	}

	/**
	 * Under this object's lock, a missing From is created with XmlElement.newInstance and stored
	 * through _setFrom, so it is parented to this transfer; an existing From is returned
	 * untouched, and create false never allocates.
	 */
	public synchronized TimeTransfer.From getFrom(boolean create) {
		if (create && getFrom() == null)
			_setFrom(XmlElement.newInstance(TimeTransfer.From.class));
		return getFrom();
	}

	@Override
	public void setFrom(TimeTransfer.From v) throws IllegalArgumentException {
		// The string must match the _setFrom method name below; the current From is passed along
		// with the new one.
		assignValue("_setFrom", TimeTransfer.From.class, getFrom(), v, true);
	}

	public void setFromNoValidation(TimeTransfer.From v) {
		assignValue("_setFrom", TimeTransfer.From.class, getFrom(), v, false);
	}

	public void _setFrom(TimeTransfer.From v) {
		super.setFrom(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Override
	public TimeTransfer.To getTo() {
		return super.getTo();
	}

	public synchronized TimeTransfer.To getTo(boolean create) {
		if (create && getTo() == null)
			_setTo(XmlElement.newInstance(TimeTransfer.To.class));
		return getTo();
	}

	@Override
	public void setTo(TimeTransfer.To v) throws IllegalArgumentException {
		assignValue("_setTo", TimeTransfer.To.class, getTo(), v, true);
	}

	public void setToNoValidation(TimeTransfer.To v) {
		assignValue("_setTo", TimeTransfer.To.class, getTo(), v, false);
	}

	public void _setTo(TimeTransfer.To v) {
		super.setTo(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	@Override
	public ExposureTime getAmount() {
		return super.getAmount();
	}

	/**
	 * The amount reuses the ExposureTime type, so a created amount is a full ExposureTime element
	 * whose parent is this transfer.
	 */
	public synchronized ExposureTime getAmount(boolean create) {
		if (create && getAmount() == null)
			_setAmount(XmlElement.newInstance(ExposureTime.class));
		return getAmount();
	}

	@Override
	public void setAmount(ExposureTime v) throws IllegalArgumentException {
		assignValue("_setAmount", ExposureTime.class, getAmount(), v, true);
	}

	public void setAmountNoValidation(ExposureTime v) {
		assignValue("_setAmount", ExposureTime.class, getAmount(), v, false);
	}

	public void _setAmount(ExposureTime v) {
		super.setAmount(v);
		if (v instanceof XmlElement)
			((XmlElement) v)._setParent(this);
	}

	/**
	 * To and From carry the same priority and moon fields but share no code, so a change to one
	 * nested class leaves the other as it was.
	 */
	@XmlType(namespace = "", name = "FakeType-80")
	public static class ToImpl extends ToAux {
		@Override
		public Integer getPriority() {
			return super.getPriority();
		}

		@Override
		public void setPriority(Integer v) throws IllegalArgumentException {
			assignValue("_setPriority", Integer.class, getPriority(), v, true);
		}

		public void setPriorityNoValidation(Integer v) {
			assignValue("_setPriority", Integer.class, getPriority(), v, false);
		}

		public void _setPriority(Integer v) {
			super.setPriority(v);
			// Integer is final, so the Object cast only keeps the template compiling and a
			// priority is never parented.
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}

		@Override
		public Moon getMoon() {
			return super.getMoon();
		}

		@Override
		public void setMoon(Moon v) throws IllegalArgumentException {
			assignValue("_setMoon", Moon.class, getMoon(), v, true);
		}

		public void setMoonNoValidation(Moon v) {
			assignValue("_setMoon", Moon.class, getMoon(), v, false);
		}

		public void _setMoon(Moon v) {
			super.setMoon(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}
	}

	@XmlType(namespace = "", name = "FakeType-81")
	public static class FromImpl extends FromAux {
		@Override
		public Integer getPriority() {
			return super.getPriority();
		}

		@Override
		public void setPriority(Integer v) throws IllegalArgumentException {
			assignValue("_setPriority", Integer.class, getPriority(), v, true);
		}

		public void setPriorityNoValidation(Integer v) {
			assignValue("_setPriority", Integer.class, getPriority(), v, false);
		}

		public void _setPriority(Integer v) {
			super.setPriority(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}

		@Override
		public Moon getMoon() {
			return super.getMoon();
		}

		@Override
		public void setMoon(Moon v) throws IllegalArgumentException {
			assignValue("_setMoon", Moon.class, getMoon(), v, true);
		}

		public void setMoonNoValidation(Moon v) {
			assignValue("_setMoon", Moon.class, getMoon(), v, false);
		}

		public void _setMoon(Moon v) {
			super.setMoon(v);
			if ((Object) v instanceof XmlElement)
				((XmlElement) (Object) v)._setParent(this);
		}
	}
}
