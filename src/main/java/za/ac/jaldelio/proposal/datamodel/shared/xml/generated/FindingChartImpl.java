package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.FindingChartAux;

/**
* 
            The path or filename of the Finding Chart image
        
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="FindingChartImpl")
public class FindingChartImpl
    extends FindingChartAux
{


    /**
    * 
            The path or filename of the Finding Chart image
        
    */
    @Override
    public String getPath() {
        return super.getPath();
    }

    /**
    * 
            The path or filename of the Finding Chart image
        
    */
    @Override
    public void setPath(String value)
        throws IllegalArgumentException
    {
        // The string must name _setPath below, so rename both together. The old value is read
        // before the write, and true is the only difference from setPathNoValidation.
        assignValue("_setPath", String.class, this.getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, this.getPath(), value, false);
    }

    /**
     * This goes straight to super.setPath, because this.setPath would call assignValue again
     * without end.
     */
    public void _setPath(String value) {
        super.setPath(value);
    }


    /**
    * 
            The image server to be used when retrieving the Finding Chart
        
    */
    @Override
    public String getImageServer() {
        return super.getImageServer();
    }

    /**
    * 
            The image server to be used when retrieving the Finding Chart
        
    */
    @Override
    public void setImageServer(String value)
        throws IllegalArgumentException
    {
        // This is the same pattern as setPath. "_setImageServer" must stay equal to the method
        // name below.
        assignValue("_setImageServer", String.class, this.getImageServer(), value, true);
    }

    public void setImageServerNoValidation(String value) {
        assignValue("_setImageServer", String.class, this.getImageServer(), value, false);
    }

    public void _setImageServer(String value) {
        super.setImageServer(value);
    }


    /**
    * 
                        Any comments to go with the Finding Chart
                     
    */
    @Override
    @Constraints({
        // minOccurs 0 marks the comments as optional. Path and image server carry no such
        // constraint.
        @Constraint(name = "minOccurs", value = "0")
    })
    public String getComments() {
        return super.getComments();
    }

    /**
    * 
                        Any comments to go with the Finding Chart
                     
    */
    @Override
    public void setComments(String value)
        throws IllegalArgumentException
    {
        assignValue("_setComments", String.class, this.getComments(), value, true);
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, this.getComments(), value, false);
    }

    public void _setComments(String value) {
        super.setComments(value);
    }

}
