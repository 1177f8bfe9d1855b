package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Component of a proposal to build and visualize a determined element of the observing-time estimate (e.g. observation, filter change, ...)
 * These components classify the observing-time estimate into quantification elements to display them grouped by
 * their types.
 *
 */
public class ProposalComponent {
    private ObservingTime observingTime;
    private List<List<ProposalComponent>> childComponents;
    private ProposalComponentType componentType;
    private String name;

    /**
     * Creates a new component for the parent component.
     * @param componentType Type of sub-component which describes the operation involved
     * @param name Human-readable description of the operation
     * @param exposureTime Exposure time in seconds
     * @param overheadTime Overhead time in seconds
     * @param childComponents Child-components to this component.
     */
    public ProposalComponent(ProposalComponentType componentType, String name, Double exposureTime, Double overheadTime, List<List<ProposalComponent>> childComponents) {
        // The total stored is exposure plus overhead, with overhead kept separately. Example: 600
        // s exposure and 45 s overhead give 645 s total and 45 s overhead. Neither argument may be
        // null, since unboxing null throws NullPointerException.
        this.observingTime = new ObservingTime((Double) (exposureTime + overheadTime), overheadTime);
        this.componentType = componentType;
        // The caller's list is stored as given, so later changes to it show through
        // getChildComponents.
        this.childComponents = childComponents;
        this.name = name;
    }

    /**
     * Creates a new component without child-components.
     * @param componentType Type of sub-component which describes the operation involved
     * @param name Human-readable description of the operation
     * @param exposureTime Exposure time in seconds
     * @param overheadTime Overhead time in seconds
     */
    public ProposalComponent(ProposalComponentType componentType, String name, Double exposureTime, Double overheadTime) {
        // Each component gets its own fresh mutable list, so children added via getChildComponents
        // are never shared.
        this(componentType, name, exposureTime, overheadTime, new ArrayList<List<ProposalComponent>>());
    }

    public ObservingTime getObservingTime() {
        return observingTime;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<List<ProposalComponent>> getChildComponents() {
        return childComponents;
    }

    public ProposalComponentType getComponentType() {
        return componentType;
    }

    /**
     * Human-readable description of the operation
     * @return Description of the operation contained in this component.
     */
    public String getName() {
        return name;
    }

    /**
     * toString yields the display label, not the constant name; for example, MOS_SETUP gives "MOS
     * setup".
     */
    public enum ProposalComponentType {
        SCIENCE("science"),
        READOUTS("readouts"),
        ARC("arc"),
        FLAT("nighttime flat"),
        TWILIGHT_LAMP_FLAT("twilight lamp flat"),
        TWILIGHT_SKY_FLAT("twilight sky flat"),
        TWILIGHT_FLAT("twilight flat"),
        BIAS("bias"),
        CALIBRATION("calibration"),
        DITHERING_MOVE("dither move"),
        FILTER_CHANGES("filter changes"),
        CONFIGURATION_CHANGE("configuration change"),
        ACQUISITION("acquisition"),
        MOS_SETUP("MOS setup"),
        CALIBRATION_SCREEN("calibration screen"),
        DITHERING_START("dithering start"),
        DITHERING_END("dithering end"),
        IODINE_CELL("iodine cell"),
        NIR_SETUP("NIR setup"),
        FABRY_PEROT_CALIBRATION("Fabry-Perot calibration"),
        RING("ring"),
        MIXED("mixed");

        private String value;

        ProposalComponentType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
