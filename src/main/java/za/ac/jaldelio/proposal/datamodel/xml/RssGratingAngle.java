/*
 * Binds the RssGratingAngle XML type to its generated implementation and calls init on
 * construction; RssSpectroscopy compares its value with half the camera angle.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGratingAngleImpl;

@XmlType(namespace = "", name = "RssGratingAngle")
@XmlRootElement(namespace = "", name = "RssGratingAngle")
public class RssGratingAngle extends RssGratingAngleImpl {

    public RssGratingAngle() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
