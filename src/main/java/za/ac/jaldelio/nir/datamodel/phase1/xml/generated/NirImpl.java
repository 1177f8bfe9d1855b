/*
 * Routes the name, id and grating of the phase 1 NIR element through assignValue. Each public
 * setter passes the name of its matching underscore method, the property type, the current value
 * from the getter and the new value. The last argument is true for setX and false for
 * setXNoValidation. The underscore methods write straight to the NirAux setters.
 */
package za.ac.jaldelio.nir.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.nir.datamodel.phase1.xml.generated.jaxb.NirAux;
import za.ac.jaldelio.nir.datamodel.shared.xml.generated.Grating;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase1", name = "NirImpl")
public class NirImpl extends NirAux implements Referenceable {

    public NirImpl() {
        super();
    }

    /**
     * The getter overrides only delegate to NirAux, so they read back what the underscore setters
     * store.
     */
    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    /**
     * This method is named by the string in the assignValue calls above; keep the two in step, and
     * do the same for _setId and _setGrating.
     */
    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    @Override
    public Grating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(Grating value) throws IllegalArgumentException {
        assignValue("_setGrating", Grating.class, getGrating(), value, true);
    }

    public void setGratingNoValidation(Grating value) {
        assignValue("_setGrating", Grating.class, getGrating(), value, false);
    }

    public void _setGrating(Grating value) {
        super.setGrating(value);
    }

}
