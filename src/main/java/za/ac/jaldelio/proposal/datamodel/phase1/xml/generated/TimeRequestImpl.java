/*
 * Extends the JAXB-bound time request so that public setters never write fields directly: each
 * hands assignValue the name of its underscore counterpart, the property type, the current value
 * and the new one, with true for the plain setter and false for its NoValidation variant. The
 * underscore methods write straight through to the superclass. Getters defer to the superclass,
 * and the boolean overloads install an empty ExposureTime when asked and none is set.
 */
package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.TimeRequestAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2", name="TimeRequestImpl")
@SuppressWarnings("unused")
public class TimeRequestImpl extends TimeRequestAux
{
	@Override
	public ExposureTime getTotalRequestedTime()
	{
		return super.getTotalRequestedTime();
	}

	/**
	 * Synchronized so that two concurrent ensureExistence calls cannot both see null and each
	 * install a separate instance; with false it acts like the plain getter and may return null.
	 */
	public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence)
	{
		if (ensureExistence && getTotalRequestedTime() == null)
		{
			// The new instance goes through the validating setter rather than
			// _setTotalRequestedTime, so it takes the same assignValue path as a caller's value.
			setTotalRequestedTime(XmlElement.newInstance(ExposureTime.class));
		}
		
		return getTotalRequestedTime();
	}
	
	@Override
	public void setTotalRequestedTime(ExposureTime value) throws IllegalArgumentException
	{
		assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, true);
	}

	public void setTotalRequestedTimeNoValidation(ExposureTime value)
	{
		assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, false);
	}

	/**
	 * Bypasses assignValue entirely; callers wanting validation use setTotalRequestedTime instead.
	 */
	public void _setTotalRequestedTime(ExposureTime totalRequestedTime)
	{
		super.setTotalRequestedTime(totalRequestedTime);
	}

	@Override
	public Long getSemester()
	{
		return super.getSemester();
	}

	@Override
	public void setSemester(Long value) throws IllegalArgumentException
	{
		// Semester and year are boxed Longs, so null can reach assignValue as the new value.
		assignValue("_setSemester", Long.class, getSemester(), value, true);
	}

	public void setSemesterNoValidation(Long value)
	{
		assignValue("_setSemester", Long.class, getSemester(), value, false);
	}

	public void _setSemester(Long semester)
	{
		super.setSemester(semester);
	}

	@Override
	public ExposureTime getMinimumUsefulTime()
	{
		return super.getMinimumUsefulTime();
	}

	/**
	 * Same create-when-absent rule as getTotalRequestedTime(boolean), applied to the minimum
	 * useful time.
	 */
	public synchronized ExposureTime getMinimumUsefulTime(boolean ensureExistence)
	{
		if (ensureExistence && getMinimumUsefulTime() == null)
		{
			setMinimumUsefulTime(XmlElement.newInstance(ExposureTime.class));
		}
		
		return getMinimumUsefulTime();
	}
	
	@Override
	public void setMinimumUsefulTime(ExposureTime value) throws IllegalArgumentException
	{
		assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, true);
	}

	public void setMinimumUsefulTimeNoValidation(ExposureTime value)
	{
		assignValue("_setMinimumUsefulTime", ExposureTime.class, getMinimumUsefulTime(), value, false);
	}

	public void _setMinimumUsefulTime(ExposureTime minimumUsefulTime)
	{
		super.setMinimumUsefulTime(minimumUsefulTime);
	}
	
	/**
	 * The minOccurs 0 constraint marks comments as optional, so a null result is allowed.
	 */
	@Override
	@Constraints( { @Constraint(name="minOccurs", value="0") } )
	public String getComments()
	{
		return super.getComments();
	}

	@Override
	public void setComments(String value) throws IllegalArgumentException
	{
		assignValue("_setComments", String.class, getComments(), value, true);
	}

	public void setCommentsNoValidation(String value)
	{
		assignValue("_setComments", String.class, getComments(), value, false);
	}

	public void _setComments(String comments)
	{
		super.setComments(comments);
	}

	@Override
	public Long getYear()
	{
		return super.getYear();
	}

	@Override
	public void setYear(Long value) throws IllegalArgumentException
	{
		assignValue("_setYear", Long.class, getYear(), value, true);
	}

	public void setYearNoValidation(Long value)
	{
		assignValue("_setYear", Long.class, getYear(), value, false);
	}

	public void _setYear(Long year)
	{
		super.setYear(year);
	}
}
