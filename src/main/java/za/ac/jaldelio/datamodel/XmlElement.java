package za.ac.jaldelio.datamodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.LegacyConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeEvent;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeListener;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssPolarimetry;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;

/**
 * Abstract base class for the classes representing the elements of the proposal data model. It provides reflective
 * access to the child elements, completeness tracking, change notification and validation.
 */
@XmlTransient
public abstract class XmlElement implements ElementListenerTarget, HasInternalIdentifier, Comparable<XmlElement> {
    /**
     * The internal identifier of this element.
     */
    @XmlTransient
    private final String _id;

    @Override
    public int compareTo(XmlElement other) {
        // Elements are ordered by their toString text, so two different elements with the same
        // display name compare as equal, and a sorted set would keep only one of them.
        return toString().compareTo(other.toString());
    }

    /**
     * The parent of this element, or null for the root element.
     */

    @XmlTransient
    private XmlElement parent;

    /**
     * The mapping between classes and the lists of their child element names in the correct order.
     */
    private static Map<Class<?>, List<String>> elementsMap = new HashMap<>();

    /**
     * The mapping between classes and maps containing the schema constraints defined for their child elements.
     */
    private static Map<Class<?>, Map<String, Map<String, String>>> schemaConstraintsMap = new HashMap<>();

    /**
     * Mapping between classes derived from the XSD schema and maps of its getter methods.
     */
    private static Map<Class<?>, Map<String, Method>> getterMethodsMap = new HashMap<>();

    /**
     * Mapping between classes derived from the XSD schema and maps of enumeration property names and possible values.
     */
    private static Map<Class<?>, Map<String, List<Enum<?>>>> enumConstantsMap = new HashMap<>();

    /**
     * The getter methods used for retrieving the name in toString(), or null for the classes without a getName()
     * method. The methods are cached so that they need not be looked up again.
     */
    private static Map<Class<?>, Method> nameGetters = new HashMap<>();

    /**
     * Indicates if the data model is in debug mode.
     */
    @XmlTransient
    private static boolean debugMode;

    /**
     * Indicates if no validation is performed.
     */
    private static boolean noValidation = false;

    /**
     * Indicates if no ancestor observing time updates are done.
     */
    private static boolean noAncestorObsTimeUpdates = false;

    @XmlTransient
    private static boolean updateObsTimePanel = true;

    /**
     * The XmlElementProvider which can be used for creating all XML element objects.
     */
    @XmlTransient
    private static XmlElementProvider xmlElementProvider;

    /**
     * The mapping between the used phases and the schema validators for this phase.
     */
    @XmlTransient
    private static Map<Integer, Validator> validators = new HashMap<>();

    /**
     * Null until the warnings are first collected.
     */
    @XmlTransient
    protected Map<String, String> nonSchemaWarnings;

    @XmlTransient
    protected ElementChangeSupport elementChangeSupport;

    @XmlTransient
    private static int idCounter = 0;

    /**
     * The counter indicating if all modifications are allowed, even though they may result in invalid data.
     */
    @XmlTransient
    private static int alwaysUnsafe = 0;

    /**
     * Per-element switch. While it is false, nodeChanged still updates parents and observing
     * times, but it fires no events and skips the completeness and warning updates.
     */
    @XmlTransient
    private boolean useChangeNotifications = true;

    @XmlTransient
    private static List<GlobalChangeListener> globalChangeListeners = new ArrayList<>();

    @XmlTransient
    private List<CompletenessChangeListener> completenessChangeListeners = new ArrayList<>();

    @XmlTransient
    private List<DescendantChangeListener> descendantChangeListeners = new ArrayList<>();

    @XmlTransient
    private List<WarningListener> warningListeners = new ArrayList<>();

    @XmlTransient
    private static List<CompletenessChangeListener> globalCompletenessChangeListeners = new ArrayList<>();

    /**
     * Maps each listener target to the elements that have listeners for it, and those elements to
     * their listeners. It is used for bulk removal in removeListeners.
     */
    @XmlTransient
    private static Map<ElementListenerTarget, Map<XmlElement, List<EventListener>>> targetMap = new HashMap<>();

    /**
     * The same bookkeeping for global listeners, without the element level.
     */
    @XmlTransient
    private static Map<ElementListenerTarget, List<EventListener>> globalTargetMap = new HashMap<>();

    /**
     * A boolean variable indicating if the loaded/saved proposal is a fragment.
     */
    @XmlTransient
    private static boolean fragment = false;

    /**
     * A boolean variable indicating if at least one instance of a class derived from this base class has been created
     * (the value is never set back to false).
     */
    @XmlTransient
    private static boolean instanceCreated = false;

    /**
     * The name of the XSD-derived element represented by this class, or null if the class doesn't represent an XML
     * element.
     */
    @XmlTransient
    private String xmlElementName;

    /**
     * Indicates if the element is complete (true) or incomplete (false).
     */
    @XmlTransient
    private boolean xmlElementComplete;

    /**
     * The reference handler, which is only used for the root element of a tree or a proposal.
     */
    @XmlTransient
    private ReferenceHandler referenceHandler;

    @XmlTransient
    private static ProposalDirectorySupplier proposalDirectorySupplier = new DefaultProposalDirectorySupplier();

    /* ----------------------------------------------------------------------- */
    /* --- Constants ----------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    public static final String SHARED_DATA_MODEL_CONTEXT = "za.ac.jaldelio.shared.datamodel.xml";

    private static final String PROPOSAL_DATA_MODEL_PACKAGE = "za.ac.jaldelio.proposal.datamodel";

    public static final String DATATRANSFER_DATA_MODEL_CONTEXT = "za.ac.jaldelio.datamodel.transfer.xml";

    /* ----------------------------------------------------------------------- */
    /* --- Assignment methods ----------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Assigns a value to one of the elements of this element.
     * 
     * @param setterMethodName the name of the setter method
     * @param elementClass the element class
     * @param oldValue the old value of the element
     * @param newValue the new value to be assign to the element
     * @param validate indicates if validation of the new value must be performed
     * @throws InvalidValueException if the value cannot be assigned
     */
    protected void assignValue(String setterMethodName, Class<?> elementClass, Object oldValue, Object newValue,
            boolean validate) {
        // Equal values, or two nulls, leave the element untouched: there is no setter call, no
        // validation and no change notification.
        if ((newValue != null && newValue.equals(oldValue)) || ((newValue == null) && (oldValue == null))) {
            return;
        }
        InvalidValueException validationException = null;
        // The element name is taken from the setter name. "setName" gives "Name", and "_setName"
        // also gives "Name", because both the underscore and "set" are dropped.
        String elementName = setterMethodName.startsWith("_") ? setterMethodName.substring(4) : setterMethodName
                .substring(3);
        // A null ref is rejected, but the setter below still runs. The pending exception then
        // makes the method restore the old value before throwing.
        if (elementName.equals("Ref") && (newValue == null)) {
            validationException = new InvalidValueException(new NullPointerException(
                    "A ref attribute cannot be set to null"));
        }
        // The new element receives its name before the setter runs, and it keeps that name even if
        // the assignment is rolled back.
        if (newValue instanceof XmlElement) {
            ((XmlElement) newValue).xmlElementName = elementName;
        }
        try {
            Method setterMethod = getClass().getMethod(setterMethodName, elementClass);
            setterMethod.invoke(this, newValue);
            // Validation is skipped entirely when validation is switched off globally or while the
            // always-unsafe counter is positive.
            if (validate && !noValidation && !isAlwaysUnsafe()) {
                try {
                    // Only a fatal non-schema exception cancels the edit. A non-fatal one leaves
                    // the new value in place, and no exception is thrown.
                    performNonSchemaCheckingOnSelfAndAncestors();
                } catch (NonSchemaValidationException nsve) {
                    // A fatal error occurred, which means that the editing must be cancelled.
                    if (nsve.isFatal()) {
                        validationException = new InvalidValueException(nsve);
                    }
                } catch (InvalidValueException ive) {
                    validationException = ive;
                }
            }
            if (validationException != null) {
                // The rollback calls the same setter with the old value, so the element ends as it
                // was before the call.
                setterMethod.invoke(this, oldValue);
            }
        } catch (Exception exception) {
            // Reflection failures, including any exception thrown by the setter itself, surface as
            // IllegalArgumentException. The validation exception is thrown after this block, so it
            // is not wrapped.
            throw new IllegalArgumentException("Couldn't assign value", exception);
        }
        if (validationException != null) {
            throw validationException;
        }
        // Change handling runs only after a successful assignment. The index is -1 because a
        // single-valued child is not part of a list.
        nodeChanged(elementName, -1, oldValue, newValue);
    }

    /**
     * Performs class initialisation by calling all parameterless methods of the superclass which return an
     * XmlElementList.
     */
    protected void init() {
        // Only methods whose declared return type is exactly XmlElementList and which take no
        // arguments are called. Their results are discarded, so only the side effects of the calls
        // matter. Any failure aborts initialisation as a RuntimeException.
        Method[] methods = (getClass().getSuperclass() != null) ? getClass().getSuperclass().getMethods() : new Method[0];
        for (Method method : methods) {
            if (method.getReturnType().equals(XmlElementList.class) && method.getParameterTypes().length == 0) {
                try {
                    method.invoke(this);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Checking methods ------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    void onCreationCompleted() {
        // Notifications are off so that assigning default values and initialising completeness
        // fire no change events. The flag is always set back to true afterwards, not to its
        // earlier value, even if a step throws.
        useChangeNotifications = false;
        try {
            // Defaults must be in place before completeness is initialised, since completeness
            // depends on which children exist.
            assignDefaultAndFixedValues();
            completenessInit();
            customInit();
        } finally {
            useChangeNotifications = true;
        }
    }

    /**
     * Initialises the completeness state of this element and all its descendants.
     */
    private void completenessInit() {
        // Children are initialised before this element, because checkCompleteness reads the
        // completeness flags of the children. JAXBElement wrappers are unwrapped, and list items
        // that are not elements are ignored.
        for (String childElementName : this.elements()) {
            try {
                Method getterMethod = this.getGetterMethod(childElementName);
                Object childElement = getterMethod.invoke(this);
                if (childElement instanceof JAXBElement<?>) {
                    childElement = ((JAXBElement<?>) childElement).getValue();
                }
                if (childElement instanceof XmlElement) {
                    ((XmlElement) childElement).completenessInit();
                } else if (childElement instanceof XmlElementList<?>) {
                    for (Object item : (XmlElementList<?>) childElement) {
                        if (item instanceof JAXBElement<?>) {
                            item = ((JAXBElement<?>) item).getValue();
                        }
                        if (item instanceof XmlElement) {
                            ((XmlElement) item).completenessInit();
                        }
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("Couldn't set completeness state: " + e.getMessage(), e);
            }
        }
        checkCompleteness();
    }

    /**
     * Performs custom initialisation after the element has been created. Subclasses may override this method.
     */
    protected void customInit() {
        // Do nothing.
    }

    /* ----------------------------------------------------------------------- */
    /* --- Object methods --------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    @Override
    public Object getTargetComponent() {
        return this;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Static methods --------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Indicates if the datamodel is running in debug mode. The default setting is false.
     * 
     * @return true if the datamodel is in debug mode, false otherwise
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Activates/deactivates debug mode.
     * 
     * @param debugMode the new setting
     */
    public static void setDebugMode(boolean debugMode) {
        XmlElement.debugMode = debugMode;
    }

    public static void setNoValidation(boolean noValidation) {
        XmlElement.noValidation = noValidation;
    }

    public static boolean isNoValidation() {
        return noValidation;
    }

    public boolean isSelectable() {
        return true;
    }

    public static void setNoAncestorObsTimeUpdates(boolean noValidation) {
        XmlElement.noAncestorObsTimeUpdates = noValidation;
    }

    public static boolean isNoAncestorObsTimeUpdates() {
        return noAncestorObsTimeUpdates;
    }

    public static boolean isUpdateObsTimePanel() {
        return updateObsTimePanel;
    }

    public static void setUpdateObsTimePanel(boolean updateObsTimePanel) {
        XmlElement.updateObsTimePanel = updateObsTimePanel;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Other methods ---------------------------------------------------- */
    /* ----------------------------------------------------------------------- */
    /**
     * Removes a child, either by setting the corresponding property to null or by removing it from the corresponding
     * element list.
     * 
     * @param child the child to be removed; this must not be null
     */
    private void remove(XmlElement child) {
        // The method first looks for a setter named after the child's simple class name that takes
        // exactly the child's class; if one exists, the property is set to null. Otherwise, a
        // getter of the same name must return an XmlElementList, and the first item equal to the
        // child, after unwrapping a JAXBElement, is removed. If neither method exists, nothing
        // happens.
        String className = child.getClass().getSimpleName();
        Class<?> childType = child.getClass();
        boolean setterMethodFound = false;
        Method method = null;
        try {
            method = getClass().getMethod("set" + className, childType);
            setterMethodFound = true;
        } catch (NoSuchMethodException e) {
            // No method.
        }
        if (method == null) {
            try {
                method = getClass().getMethod("get" + className);
            } catch (NoSuchMethodException e) {
                // No method.
            }
            if ((method != null) && !method.getReturnType().equals(XmlElementList.class)) {
                return;
            }
        }
        if (method == null) {
            return;
        }
        try {
            if (!setterMethodFound) {
                XmlElementList<?> elements = (XmlElementList<?>) method.invoke(this);
                Object removedItem = null;
                for (Object item : elements) {
                    boolean equalToChild;
                    if (item instanceof JAXBElement<?>) {
                        equalToChild = ((JAXBElement<?>) item).getValue().equals(child);
                    } else {
                        equalToChild = item.equals(child);
                    }
                    if (equalToChild) {
                        removedItem = item;
                        break;
                    }
                }
                elements.remove(removedItem);
            } else {
                method.invoke(this, new Object[] { null });
            }
        } catch (Exception exception) {
            throw new ContentNodeException("Couldn't remove child: " + child, exception);
        }
    }

    /**
     * Assigns an XML element name to this element. This method should only be called by an enclosing element.
     * 
     * @param xmlElementName the name of the XML element
     */
    public void assignXmlElementName(String xmlElementName) {
        this.xmlElementName = xmlElementName;
    }

    public void notifyOfCompletenessState(String childElement, boolean completenessState) {
        // Fires the same event as fireCompletenessChangeEvent, with the state exactly as passed
        // in.
        CompletenessChangeEvent event = new CompletenessChangeEvent(this, childElement, completenessState);
        for (CompletenessChangeListener listener : completenessChangeListeners) {
            listener.completenessChanged(event);
        }
        for (CompletenessChangeListener listener : globalCompletenessChangeListeners) {
            listener.completenessChanged(event);
        }
    }

    /**
     * Returns the XML element name stored in this element.
     * 
     * @return the XML element name (null if the corresponding XmlElement instance does not represent an XML element)
     */
    public String getXmlElementName() {
        return xmlElementName;
    }

    /**
     * Creates a new element with a random internal identifier.
     */
    protected XmlElement() {
        // Each instance gets a fresh random identifier, so copies and reloaded elements never
        // share an _id with the element they came from. The change support is the shared instance
        // returned by getInstance.
        instanceCreated = true;
        _id = UUID.randomUUID().toString();
        this.elementChangeSupport = ElementChangeSupport.getInstance();
    }

    /**
     * Returns the proposal phase to which this element belongs.
     * 
     * @return the phase
     */
    public int getProposalPhase() {
        // Proposal classes must override this method, since calling it on them throws. Elements
        // that belong to no proposal are treated as phase 2.
        if (this instanceof IProposal) {
            throw new RuntimeException("This method cannot be used for a Proposal element. Please override it.");
        }
        IProposal proposal = proposal();
        return (proposal != null) ? proposal.getProposalPhase() : 2;
    }

    /**
     * Retrieves the proposal semester element to which this element belongs (which may be this element itself).
     * 
     * @return the proposal semester element to which this element belongs, or null if there is none
     */
    public ProposalSemester proposalSemester() {
        // The search starts with the element itself.
        for (XmlElement ancestor = this; ancestor != null; ancestor = ancestor.getParent()) {
            if (ancestor instanceof ProposalSemester) {
                return (ProposalSemester) ancestor;
            }
        }
        return null;
    }

    /**
     * Returns the applicable year.
     * 
     * @return the year
     */
    public Long year() {
        // Null is returned outside any proposal semester.
        ProposalSemester ps = proposalSemester();
        if (ps != null) {
            return ps.getYear();
        }
        return null;
    }

    /**
     * Returns the applicable semester.
     * 
     * @return the semester
     */
    public Long semester() {
        ProposalSemester ps = proposalSemester();
        if (ps != null) {
            return ps.getSemester();
        }
        return null;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Copying methods -------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Return an XML element provider which can be used for creating XML element objects. If none has been assigned, an
     * XmlElementsFromSelfProvider is used.
     * 
     * @return XML element provider
     */
    public static XmlElementProvider getXmlElementProvider() {
        // A default provider is created on first use unless one has been assigned.
        if (xmlElementProvider == null) {
            xmlElementProvider = new XmlElementsFromSelfProvider();
        }
        return xmlElementProvider;
    }

    /**
     * Copies this element, optionally together with its attachments. The target, block and pool codes of the copy are
     * replaced with new ones, and default names are used.
     * 
     * @param copyAttachments indicates if the attachments of this element and of its children should also be copied
     * @return a deep copy of this element
     * @throws IllegalArgumentException if the defined class is not compatible with any of the types defined in the model
     *         context
     * @throws IOException if an I/O error occurs when copying
     */
    public XmlElement copy(boolean copyAttachments) throws IllegalArgumentException, IOException {
        return copy(copyAttachments, null, false, true);
    }

    /**
     * Copies this element, optionally together with its attachments. The target, block and pool codes of the copy are
     * replaced with new ones.
     * 
     * @param copyAttachments indicates if the attachments of this element and of its children should also be copied
     * @param proposalDir the proposal directory to use when updating the attachments of the copy
     * @param copyTargets indicates if the targets should be copied
     * @param useDefaultName indicates if default names should be used for the copy and its descendants
     * @return a deep copy of this element
     * @throws IllegalArgumentException if the defined class is not compatible with any of the types defined in the model
     *         context
     * @throws IOException if an I/O error occurs when copying
     */
    public XmlElement copy(boolean copyAttachments, File proposalDir, boolean copyTargets, boolean useDefaultName)
            throws IllegalArgumentException, IOException {
        XmlElement copy;
        try {
            // The copy is made by marshalling this element to XML and unmarshalling it again, so
            // only what the XML carries is copied. The copy's listener lists start empty, and it
            // gets a new internal identifier.
            ByteArrayInputStream xml = new ByteArrayInputStream(marshal().getBytes("UTF-8"));
            // The copy is unmarshalled in this element's phase and as this element's class.
            copy = unmarshal(xml, false, getProposalPhase(), getClass(), copyTargets);
            if (useDefaultName) {
                applyDefaultNames(copy);
            }

            // Set new codes.
            Iterator<XmlElement> descendants = copy.descendants(true, false);
            while (descendants.hasNext()) {
                XmlElement descendant = descendants.next();
                // The codes are reset on the copy so that it never shares a target, block or pool
                // code with the element it was made from. Each code is first set to null and then
                // to a fresh UUID string, both through the setter.
                if (descendant instanceof Target) {
                    ((Target) descendant).setTargetCode(null);
                    ((Target) descendant).setTargetCode(UUID.randomUUID().toString());
                }
                if (descendant instanceof Block) {
                    ((Block) descendant).setBlockCode(null);
                    ((Block) descendant).setBlockCode(UUID.randomUUID().toString());
                } else if (descendant instanceof Pool) {
                    ((Pool) descendant).setPoolCode(null);
                    ((Pool) descendant).setPoolCode(UUID.randomUUID().toString());
                }
            }
        } catch (UnsupportedEncodingException uee) {
            throw new ContentNodeException("The encoding UTF-8 is not supported.", uee);
        }
        // Attachments are matched by their data-model path. Each attachment of the copy whose path
        // is also used by a source attachment with a file receives that file. If two source
        // attachments share a path, the last one found wins.
        if (copyAttachments) {
            List<Attachment> sourceAttachmentsList = new ArrayList<>();
            findAttachments(sourceAttachmentsList);
            Map<String, File> sourceAttachments = new HashMap<>();
            for (Attachment attachment : sourceAttachmentsList) {
                String path = attachment.getAttachmentFilePathFromDataModel();
                if ((path != null) && (attachment.getAttachmentFile() != null)) {
                    sourceAttachments.put(path, attachment.getAttachmentFile().getAbsoluteFile());
                }
            }
            List<Attachment> targetAttachmentsList = new ArrayList<>();
            copy.findAttachments(targetAttachmentsList);
            for (Attachment attachment : targetAttachmentsList) {
                String path = attachment.getAttachmentFilePathFromDataModel();
                if (path != null) {
                    File attachmentFile = sourceAttachments.get(path);
                    if (attachmentFile != null) {
                        try {
                            // The proposal directory is set only for the update and is cleared in
                            // finally, even if the update fails.
                            attachment.setProposalDir(proposalDir);
                            attachment.updateAttachmentFile(attachmentFile);
                        } finally {
                            attachment.setProposalDir(null);
                        }
                    }
                }
            }
        }
        return copy;
    }

    /**
     * Applies default names to the given element and its descendants. The names of {@link Target} instances are set to
     * null, and the names of other {@link Named} instances are set to the value returned by defaultName(XmlElement).
     * 
     * @param element the element whose descendants (and itself) should be renamed
     */
    private void applyDefaultNames(XmlElement element) {
        // Targets lose their name entirely. Other named elements get their class name in square
        // brackets, e.g. "[Block]" for a Block.
        Iterator<XmlElement> descendants = element.descendants(true, false);
        while (descendants.hasNext()) {
            XmlElement descendantOrSelf = descendants.next();
            if (descendantOrSelf instanceof Target) {
                ((Target) descendantOrSelf).setName(null);
            } else if (descendantOrSelf instanceof Named) {
                ((Named) descendantOrSelf).setName(defaultName(descendantOrSelf));
            }
        }
    }

    /**
     * Creates a new instance for the provided type.
     * 
     * @param type the type
     * @return the new instance
     */
    public static <T extends XmlElement> T newInstance(Class<T> type) {
        T instance;
        try {
            instance = type.newInstance();
        } catch (Exception exception) {
            throw new ContentNodeException("No instance of " + type + " could be created.", exception);
        }
        instance.onCreationCompleted();
        return instance;
    }

    /**
     * Only children that are still null are filled. A fixed value takes precedence over a default,
     * and the string is converted to the getter's return type. A value that cannot be converted or
     * assigned is printed and skipped, so the child stays null.
     */
    private void assignDefaultAndFixedValues() {
        for (String elementName : elements()) {
            Method getterMethod = getterMethods().get(elementName);
            Object element;
            try {
                element = getterMethod.invoke(this);
            } catch (Exception exception) {
                throw new ContentNodeException(exception);
            }
            if (element == null) {
                String fixedConstraint = null;
                String defaultConstraint = null;
                Map<String, String> constraints = schemaConstraints().get(elementName);
                if (constraints != null) {
                    fixedConstraint = constraints.get("fixed");
                    defaultConstraint = constraints.get("default");
                }
                String attribute = (fixedConstraint != null) ? fixedConstraint : defaultConstraint;
                if (attribute != null) {
                    try {
                        setPropertyNoValidation(elementName,
                                TypeConverter.convert(attribute, getterMethod.getReturnType()));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Indicates if this element is complete.
     * 
     * @return true if complete and false otherwise
     */
    public boolean isXmlElementComplete() {
        return xmlElementComplete;
    }

    /**
     * Return all choice groups. The result contains for each choice group its choices, and each choice is a string array
     * containing the names of the choice elements.
     * 
     * @return the choices
     */
    public String[][][] choiceGroups() {
        // With no choice groups, doAllChildrenExist treats every child alike.
        return new String[0][0][0];
    }

    /**
     * Indicate if all the required children of this element exist. For each choice group one of the choices must
     * exist, and all other children must exist unless they are optional.
     * 
     * @return true if all required children exist and false otherwise
     */
    public boolean doAllChildrenExist() {
        List<String> choiceElements = new ArrayList<>();
        // Within a group, the first choice with at least one existing element decides. It
        // satisfies the group if each of its elements exists or is optional; otherwise the whole
        // method returns false. A choice whose elements are all missing never satisfies a group,
        // even if they are all optional. Example: with choices {A, B} and {C}, having A present
        // and B required but missing gives false, even when C exists.
        for (String[][] choiceGroup : choiceGroups()) {
            boolean choiceGroupNonEmpty = false;
            for (String[] choiceGroupChoice : choiceGroup) {
                int nonEmptyChoiceElements = 0;
                int nonRequiredEmptyChoiceElements = 0;
                for (String element : choiceGroupChoice) {
                    choiceElements.add(element);
                    if (!isNonExisting(element)) {
                        nonEmptyChoiceElements++;
                    } else if (getMinOccurs(element) == 0) {
                        nonRequiredEmptyChoiceElements++;
                    }
                }
                if (nonEmptyChoiceElements > 0) {
                    if (nonEmptyChoiceElements + nonRequiredEmptyChoiceElements == choiceGroupChoice.length) {
                        choiceGroupNonEmpty = true;
                        break;
                    }
                    return false;
                }
            }
            if (!choiceGroupNonEmpty) {
                return false;
            }
        }
        // Elements that belong to any choice group are left out here. Every remaining child must
        // exist or have a minimum occurrence of 0.
        int elementCount = 0;
        int nonEmptyElements = 0;
        int nonRequiredEmptyElements = 0;
        for (String childElement : this.elements()) {
            if (choiceElements.contains(childElement)) {
                continue;
            }
            elementCount++;
            if (!isNonExisting(childElement)) {
                nonEmptyElements++;
            } else if (getMinOccurs(childElement) == 0) {
                nonRequiredEmptyElements++;
            }
        }
        return nonEmptyElements + nonRequiredEmptyElements == elementCount;
    }

    /**
     * Indicates whether a child does not exist. This is the case if
     * <ul>
     * <li>the getter method returns null</li>
     * <li>the returned object is an XmlElementList and it is empty</li>
     * <li>the returned object is an XmlElement and it is empty</li>
     * </ul>
     * 
     * @param childElement the name of the child to be checked
     * @return true if the child does not exist and false otherwise
     */
    private boolean isNonExisting(String childElement) {
        // An empty child element counts as missing, just like null or an empty list.
        try {
            Method getterMethod = getGetterMethod(childElement);
            Object child = getterMethod.invoke(this);
            if (child instanceof JAXBElement<?>) {
                child = ((JAXBElement<?>) child).getValue();
            }
            return ((child == null)
                    || ((child instanceof XmlElement) && ((XmlElement) child).isEmpty())
                    || ((child instanceof XmlElementList<?>) && ((XmlElementList<?>) child).size() == 0));
        } catch (Exception exception) {
            throw new RuntimeException("Couldn't check child completeness", exception);
        }
    }

    /**
     * Checks if all children are complete. A child is complete if it is either
     * <ul>
     * <li>null</li>
     * <li>a XmlElementList instance whose XmlElement items are all marked as complete</li>
     * <li>a XmlElement instance which is empty or marked as complete</li>
     * </ul>
     * 
     * @return true if all children are complete and false otherwise
     */
    public boolean areChildrenComplete() {
        // An empty child element counts as complete whatever its own flag says. A list counts as
        // complete only if its items are complete elements, and a null item makes it incomplete.
        for (String elementName : this.elements()) {
            try {
                Method getterMethod = getGetterMethod(elementName);
                Object child = getterMethod.invoke(this);
                if (child == null) {
                    continue;
                }
                if (child instanceof JAXBElement<?>) {
                    child = ((JAXBElement<?>) child).getValue();
                }
                if (child instanceof XmlElement) {
                    if (!((XmlElement) child).isEmpty() && !((XmlElement) child).isXmlElementComplete()) {
                        return false;
                    }
                } else if (child instanceof XmlElementList<?>) {
                    for (Object item : (XmlElementList<?>) child) {
                        if (item instanceof JAXBElement<?>) {
                            item = ((JAXBElement<?>) item).getValue();
                        }
                        if ((item != null) && !(item instanceof XmlElement)) {
                            continue;
                        }
                        if ((item == null) || !((XmlElement) item).isXmlElementComplete()) {
                            return false;
                        }
                    }
                }
            } catch (Exception exception) {
                throw new RuntimeException("Couldn't check child completeness", exception);
            }
        }
        return true;
    }

    /**
     * Updates the completeness state of this element and fires a completeness change event if the state has changed.
     */
    protected void checkCompleteness() {
        // If all children are complete but a required one is missing, this element still counts as
        // complete when it is empty and optional for its parent. A root element in that state is
        // incomplete. The event is fired only when the flag actually changes.
        boolean previouslyComplete = xmlElementComplete;
        if (areChildrenComplete()) {
            if (doAllChildrenExist()) {
                xmlElementComplete = true;
            } else {
                xmlElementComplete = ((parent != null) && (parent.getMinOccurs(getXmlElementName()) == 0) && isEmpty());
            }
        } else {
            xmlElementComplete = false;
        }
        if (xmlElementComplete != previouslyComplete) {
            fireCompletenessChangeEvent(null, xmlElementComplete);
        }
    }

    /**
     * Updates the completeness of this element and its descendants, and notifies the parent.
     */
    private void updateCompleteness() {
        updateCompleteness(true);
    }

    /**
     * Updates the completeness of this element and all its descendants and optionally the parent. A child property is
     * complete if either
     * <ul>
     * <li>it exists or it is optional</li>
     * <li>this element is not required and empty</li>
     * </ul>
     * 
     * @param notifyParent indicates if the parent must be notified of the this element's updated completeness state
     */
    private void updateCompleteness(boolean notifyParent) {
        try {
            // Descendants are updated with notifyParent set to false. Only the element this call
            // started from notifies its parent, and only that parent's own flag is rechecked;
            // higher ancestors are not revisited here.
            for (String childElement : this.elements()) {
                Method getterMethod = getGetterMethod(childElement);
                Object value = getterMethod.invoke(this);
                if (value instanceof JAXBElement<?>) {
                    value = ((JAXBElement<?>) value).getValue();
                }
                if (value instanceof XmlElement) {
                    ((XmlElement) value).updateCompleteness(false);
                } else if (value instanceof XmlElementList<?>) {
                    for (Object item : (XmlElementList<?>) value) {
                        if (item instanceof JAXBElement<?>) {
                            item = ((JAXBElement<?>) item).getValue();
                        }
                        if (item instanceof XmlElement) {
                            ((XmlElement) item).updateCompleteness(false);
                        }
                    }
                } else {
                    // A simple child is reported complete when it is set, when it is optional, or
                    // when this element is both empty and not required. This event is fired for
                    // every simple child on each update, whether its state changed or not.
                    boolean complete = (value != null) || getMinOccurs(childElement) == 0 || (!xmlElementRequired() && isEmpty());
                    fireCompletenessChangeEvent(childElement, complete);
                }
            }
            boolean previouslyComplete = xmlElementComplete;
            // This rule differs from checkCompleteness. Here an empty element that is not required
            // counts as complete, provided it has a parent.
            xmlElementComplete = (doAllChildrenExist() && areChildrenComplete()) || ((parent != null) && !xmlElementRequired() && isEmpty());
            if (xmlElementComplete != previouslyComplete) {
                fireCompletenessChangeEvent(null, xmlElementComplete);
            }
            if (notifyParent && (parent != null)) {
                parent.checkCompleteness();
            }
        } catch (Exception exception) {
            throw new RuntimeException("Couldn't update completeness", exception);
        }
    }

    /**
     * Check if this element is equivalent to another element.
     * 
     * @param other the other element
     * @return returns true if this element is equivalent to the other element
     */
    public boolean isEquivalentTo(XmlElement other) {
        return !differenceTo(other).isPresent();
    }

    /**
     * Finds the first difference between this element and the provided other element. Two elements are equivalent if
     * their types match and all of their direct children have values that are either equal or correspond to equivalent
     * elements.
     * 
     * @param other the other element
     * @return an optional containing the first difference or an empty optional if this element is equivalent to the
     *         other element
     */
    public Optional<Difference> differenceTo(XmlElement other) {
        // The other element must not be null. A class mismatch is reported with the simple class
        // name as the element name and the two elements as the values.
        if (!getClass().equals(other.getClass())) {
            return Optional.of(new Difference(getClass(), getClass().getSimpleName(), this, other));
        }

        Optional<Difference> difference = Optional.empty();
        for (String elementName : this.elements()) {
            // Children are compared in the order of elements(), and the first difference found is
            // returned.
            if (isIgnoredForEquivalence(elementName)) {
                continue;
            }

            try {
                Method getterMethod = getGetterMethod(elementName);
                // A TargetRef child is compared through the Target getter instead, which must then
                // exist.
                if (elementName.equals("TargetRef")) {
                    getterMethod = getGetterMethod("Target");
                }
                // The same getter works on the other element because both have the same class.
                // References are compared through the elements they refer to.
                Object child = referencedOrSelf(getterMethod.invoke(this));
                Object otherChild = other.referencedOrSelf(getterMethod.invoke(other));

                // The ids of referenceable elements are ignored
                if (this instanceof Referenceable && getterMethod.getName().equals("getId")) {
                    continue;
                }

                // The order of these checks matters. Child elements and lists are compared before
                // the name and target code exclusions below, so those exclusions only apply to
                // simple values.
                if ((child == null) && (otherChild == null)) {
                    //Do nothing, assume equivalent
                } else if ((child == null) || (otherChild == null)) {
                    difference = Optional.of(new Difference(getClass(), elementName, child, otherChild));
                } else if (child instanceof XmlElement) {
                    difference = ((XmlElement) child).differenceTo((XmlElement) otherChild);
                } else if (child instanceof List<?>) {
                    if (((List<?>) child).size() != ((List<?>) otherChild).size()) {
                        difference = Optional.of(new Difference(getClass(), elementName, child, otherChild));
                    } else {
                        // Lists must have the same size and are compared item by item in order, so
                        // the same items in a different order count as a difference.
                        for (int i = 0; i < ((List<?>) child).size(); i++) {
                            Object item = ((List<?>) child).get(i);
                            Object otherItem = ((List<?>) otherChild).get(i);
                            if (item instanceof JAXBElement<?>) {
                                item = ((JAXBElement<?>) item).getValue();
                            }
                            if (otherItem instanceof JAXBElement<?>) {
                                otherItem = ((JAXBElement<?>) otherItem).getValue();
                            }
                            item = referencedOrSelf(item);
                            otherItem = other.referencedOrSelf(otherItem);
                            if (item instanceof XmlElement) {
                                difference = ((XmlElement) item).differenceTo((XmlElement) otherItem);
                                if (difference.isPresent()) {
                                    break;
                                }
                            } else if (!item.equals(otherItem)) {
                                difference = Optional.of(new Difference(getClass(), elementName, item, otherItem));
                                break;
                            }
                        }
                    }
                }
                // The names of these elements and target codes are ignored
                else if ((elementName.equals("Name") 
                        && ((this instanceof Acquisition) 
                                || (this instanceof Pointing)
                                || (this instanceof Observation) 
                                || (this instanceof TelescopeConfig) 
                                || (this instanceof PayloadConfig)
                                || (this instanceof Instrument)))
                        || (elementName.equals("TargetCode"))) {
                    continue;
                } else if ((child instanceof String) && (otherChild instanceof String)) {
                    // Strings that differ only in whitespace are equivalent: "a b" and "ab" match,
                    // because all whitespace is stripped before the second comparison. A reported
                    // difference carries the trimmed strings.
                    if (!((String) child).trim().equals(((String) otherChild).trim())) {
                        //Also compare after stripping out all whitespace.
                        String childStringNoWS = ((String) child).replaceAll("\\s", "");
                        String otherChildStringNoWS = ((String) otherChild).replaceAll("\\s", "");
                        if (!childStringNoWS.equals(otherChildStringNoWS)) {
                            difference = Optional.of(new Difference(getClass(), elementName, ((String) child).trim(),
                                    ((String) otherChild).trim()));
                        }
                    }
                } else {
                    if (!child.equals(otherChild)) {
                        // Block's NotForObserving is ignored.
                        if (Block.class.equals(getClass()) && "NotForObserving".equals(elementName)) {
                            continue;
                        }
                        difference = Optional.of(new Difference(getClass(), elementName, child, otherChild));
                    }
                }
            } catch (Exception exception) {
                throw new RuntimeException("Couldn't check child completeness", exception);
            }

            if (difference.isPresent()) {
                return difference;
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the element referred to by the given value if it is a reference to an element of this element's tree,
     * and the value itself otherwise.
     *
     * @param value the value
     * @return the referenced element or the value
     */
    private Object referencedOrSelf(Object value) {
        XmlElement referenced = (value instanceof Reference) ? referenceHandler().get((Reference) value) : null;
        return (referenced != null) ? referenced : value;
    }

    /**
     * @param elementName the name of the child element
     * @return true if elementName should be ignored in assessing equivalence
     */
    protected boolean isIgnoredForEquivalence(String elementName) {
        // Subclasses return true for children that differenceTo should skip. By default nothing is
        // skipped.
        return false;
    }

    /**
     * Indicates if this element is required. This is the case if it has no parent, is non-empty, or is not optional for
     * its parent and the parent is required or non-empty.
     * 
     * @return true if this element is required and false otherwise
     */
    public boolean xmlElementRequired() {
        // The rule recurses up the tree: an empty child that is not optional is required exactly
        // when its parent is required or non-empty. Example: an empty mandatory child of an empty
        // optional parent is not required.
        if (parent == null) {
            return true;
        }
        if (!isEmpty()) {
            return true;
        }
        if (parent.getMinOccurs(getXmlElementName()) == 0) {
            return false;
        }
        return parent.xmlElementRequired() || !parent.isEmpty();
    }

    /* ----------------------------------------------------------------------- */
    /* --- Event methods ---------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    private void fireDescendantChangeEvent(XmlElement descendant) {
        DescendantChangeEvent event = new DescendantChangeEvent(descendant);
        for (DescendantChangeListener listener : descendantChangeListeners) {
            listener.descendantChanged(event);
        }
    }

    private void fireCompletenessChangeEvent(String childElement, boolean complete) {
        // This element's listeners are notified before the global ones. The lists are iterated
        // directly, so a listener must not add or remove completeness listeners while being
        // notified. A null child name means the event concerns the element itself.
        CompletenessChangeEvent event = new CompletenessChangeEvent(this, childElement, complete);
        for (CompletenessChangeListener listener : completenessChangeListeners) {
            listener.completenessChanged(event);
        }
        for (CompletenessChangeListener listener : globalCompletenessChangeListeners) {
            listener.completenessChanged(event);
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Other methods ---------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Finds the closest ancestor of the provided type. The element itself is not considered as an ancestor.
     * 
     * @param type the ancestor type
     * @return the ancestor or null if none exists
     */
    public <T> T ancestor(Class<T> type) {
        // The search starts at the parent, so this element never matches itself. proposal() and
        // isSelfOrAncestorOfType do include the element itself.
        for (XmlElement ancestor = this.parent; ancestor != null; ancestor = ancestor.getParent()) {
            if (type.isAssignableFrom(ancestor.getClass())) {
                return type.cast(ancestor);
            }
        }
        return null;
    }

    /**
     * Returns all of the ancestors. The element itself is not considered as an ancestor.
     * 
     * @return the set of ancestors of this element. An empty set is returned if there is no ancestor
     */
    public Set<XmlElement> allAncestors() {
        // The result is a HashSet, so it carries no order from parent to root.
        Set<XmlElement> allAncestors = new HashSet<>();
        addAllAncestors(allAncestors);
        return allAncestors;
    }

    /**
     * Adds all ancestors of this element to the provided set.
     * 
     * @param ancestors the set to which the ancestors are added
     */
    private void addAllAncestors(Set<XmlElement> ancestors) {
        if (this.getParent() == null) {
            return;
        }
        ancestors.add(this.getParent());
        this.getParent().addAllAncestors(ancestors);
    }

    /**
     * Indicates if this element is an ancestor of the provided other element.
     * 
     * @param other the other element
     * @return true if this element is an ancestor of the provided other element and false otherwise
     */
    public boolean isAncestorOf(XmlElement other) {
        // Ancestry is tested by identity, and an element is not its own ancestor.
        for (XmlElement ancestor = other.parent; ancestor != null; ancestor = ancestor.parent) {
            if (ancestor == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the proposal to which this element belongs.
     * 
     * @return the proposal to which this element belongs, or null if not defined
     */
    public IProposal proposal() {
        return (this instanceof IProposal) ? (IProposal) this : ancestor(IProposal.class);
    }

    /**
     * Returns the proposal directory, as obtained from the proposal directory supplier.
     * 
     * @return the directory
     */
    public File proposalDirectory() {
        // Null is passed when the element belongs to no proposal; what that yields depends on the
        // supplier.
        return proposalDirectorySupplier.proposalDirectory(proposal());
    }

    /**
     * Sets the proposal directory supplier.
     * 
     * @param proposalDirectorySupplier the proposal directory supplier
     */
    public static void setProposalDirectorySupplier(ProposalDirectorySupplier proposalDirectorySupplier) {
        XmlElement.proposalDirectorySupplier = proposalDirectorySupplier;
    }

    /**
     * Returns the reference handler of the proposal to which this element belongs, or of the root of its tree if it
     * belongs to no proposal.
     *
     * @return the reference handler
     */
    public ReferenceHandler referenceHandler() {
        XmlElement ancestor = this;
        while ((ancestor.getParent() != null) && !(ancestor instanceof IProposal)) {
            ancestor = ancestor.getParent();
        }
        if (ancestor.referenceHandler == null) {
            ancestor.referenceHandler = ancestor.createReferenceHandler();
            ancestor.referenceHandler.owner = ancestor;
        }
        return ancestor.referenceHandler;
    }

    /**
     * Creates the reference handler of this element, which is used if this element is a proposal or the root of a
     * tree. Proposals may override this method to keep the referenceable elements where their model requires.
     *
     * @return the reference handler
     */
    protected ReferenceHandler createReferenceHandler() {
        return new ReferenceHandler(this);
    }

    /**
     * Returns the references (in the tree of this element) which refer to this element.
     *
     * @return the references, which is an empty set if this element is not referenceable
     */
    public Set<Reference> getReferences() {
        Set<Reference> references = new HashSet<>();
        if (!(this instanceof Referenceable) || ((Referenceable) this).getId() == null) {
            return references;
        }
        XmlElement root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Iterator<XmlElement> elements = root.descendants(true, false);
        while (elements.hasNext()) {
            XmlElement element = elements.next();
            if ((element instanceof Reference) && ((Referenceable) this).getId().equals(((Reference) element).getRef())) {
                references.add((Reference) element);
            }
        }
        return references;
    }

    /**
     * Returns the element represented by an object, which may be an element or a JAXBElement wrapping one.
     *
     * @param o the object
     * @return the element
     * @throws IllegalArgumentException if the object represents no element
     */
    public static XmlElement toXmlElement(Object o) {
        if (o instanceof XmlElement) {
            return (XmlElement) o;
        }
        if (o instanceof JAXBElement<?>) {
            return (XmlElement) ((JAXBElement<?>) o).getValue();
        }
        throw new IllegalArgumentException("Cannot convert object to an XmlElement: " + o);
    }

    /* ----------------------------------------------------------------------- */
    /* --- Object methods --------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Returns the name of this element, if it has a non-empty one. Otherwise the class name (together with the id for
     * referenceable elements) in angle brackets is returned for elements with a getName() method, and the plain class
     * name for all other elements.
     */
    @Override
    public String toString() {
        // The getName lookup is cached per class, including a null entry for classes without such
        // a method. containsKey, rather than get, tells such a null entry apart from a missing
        // one.
        if (!nameGetters.containsKey(getClass())) {
            Method nameGetter;
            try {
                nameGetter = getClass().getMethod("getName");
            } catch (NoSuchMethodException nsme) {
                nameGetter = null;
            }
            nameGetters.put(getClass(), nameGetter);
        }
        Method nameGetter = nameGetters.get(getClass());
        if (nameGetter != null) {
            try {
                Object name = nameGetter.invoke(this);
                String coi = getClass().getSimpleName();
                if (this instanceof Referenceable) {
                    coi += " (" + ((Referenceable) this).getId() + ")";
                }
                // A null or empty name falls back to the class name in angle brackets, e.g. "<Foo
                // (7)>" for an unnamed referenceable Foo with id 7.
                return (name != null) && !name.equals("") ? name.toString() : "<" + coi + ">";
            } catch (Exception exception) {
                throw new RuntimeException("Couldn't get name", exception);
            }
        }
        return getClass().getSimpleName();
    }

    /**
     * Returns the default name for an element, i.e. the name of its class in square brackets.
     * 
     * @param element the element
     * @return the default name
     */
    public static String defaultName(XmlElement element) {
        return "[" + element.getClass().getSimpleName() + "]";
    }

    /* ----------------------------------------------------------------------- */
    /* --- Attachment methods ----------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    private void findAttachments(List<Attachment> attachments) {
        // This element itself is included, and references are not resolved.
        Iterator<XmlElement> descendantsOrSelf = descendants(true, false);
        while (descendantsOrSelf.hasNext()) {
            XmlElement descendant = descendantsOrSelf.next();
            if (descendant instanceof AttachmentContainer) {
                attachments.add(((AttachmentContainer) descendant).getAttachment());
            }
        }
    }

    /**
     * Returns the attachments of this element and all its descendants which are attachment containers. Note that the
     * call traverses the whole subtree.
     * 
     * @return the attachments
     * @throws IOException if an I/O error occurs
     */
    public List<Attachment> attachments() throws IOException {
        List<Attachment> attachments = new ArrayList<>();
        findAttachments(attachments);
        return attachments;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Internal identifier methods -------------------------------------- */
    /* ----------------------------------------------------------------------- */

    @Override
    public String _id() {
        return _id;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Introspection methods -------------------------------------------- */
    /* ----------------------------------------------------------------------- */
    /**
     * Returns the names of all child elements in the correct order. This method has been implemented as follows:
     * 
     * - The field names are taken from the propOrder of the @XmlType annotation of the JAXB class (the superclass of the
     * superclass), followed by any declared fields of that class not contained in it.
     * 
     * - Each field name is turned into an element name by removing a leading underscore and capitalising the first
     * letter. If no getter method exists for this name, a getter method name matching it case-insensitively is used
     * instead.
     * 
     * @return the list of children, in the order in which the corresponding fields are declared
     */
    public List<String> elements() {
        // The result is cached per concrete class and shared by all its instances, so callers must
        // not modify it.
        if (!elementsMap.containsKey(getClass())) {
            Class<?> jaxbClass;
            try {
                // The JAXB class is taken to be two levels above the concrete class, and the
                // getters one level above.
                jaxbClass = getClass().getSuperclass().getSuperclass();
            } catch (NullPointerException npe) {
                String message = "No child elements can be retrieved for class: " + getClass().getName()
                        + "\n\nAn element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
                        + "the elements() method can be used for the instances of T only. "
                        + "In particular, it cannot\nbe used while the constructor of XmlElement is being executed.";
                throw new UnsupportedOperationException(message);
            }
            List<String> fields = new ArrayList<>();
            String[] elementFields = new String[0];
            if ((jaxbClass != null) && (jaxbClass.getAnnotation(XmlType.class) != null)) {
                elementFields = jaxbClass.getAnnotation(XmlType.class).propOrder();
                // JAXB's default propOrder is a single empty string, which is treated here as no
                // order at all.
                if (elementFields.length == 1 && elementFields[0].equals("")) {
                    elementFields = new String[0];
                }
            }
            fields.addAll(Arrays.asList(elementFields));
            // Fields missing from propOrder follow in the order reflection returns them, which the
            // language does not fix.
            for (Field field : jaxbClass.getDeclaredFields()) {
                String name = field.getName();
                if (!fields.contains(name)) {
                    fields.add(name);
                }
            }
            List<String> elements = new ArrayList<>();
            for (String field : fields) {
                String name = field;
                if (name.startsWith("_")) {
                    name = name.substring(1);
                }
                // Example: the field "_fooBar" becomes "FooBar". The name must not be empty once
                // the underscore is stripped. If no getter key matches exactly, a key that matches
                // ignoring case replaces the name; for example, "Ra" becomes "RA" when the getter
                // is getRA. A name with no getter at all is kept as derived, and a later
                // getGetterMethod call for it fails.
                name = name.substring(0, 1).toUpperCase() + name.substring(1);

                Set<String> elementsFromGetters = getterMethods().keySet();
                if (!elementsFromGetters.contains(name)) {
                    for (String elementFromGetter : elementsFromGetters) {
                        if (elementFromGetter.toLowerCase().equals(name.toLowerCase())) {
                            name = elementFromGetter;
                            break;
                        }
                    }
                }
                elements.add(name);
            }

            elementsMap.put(getClass(), elements);
        }
        return elementsMap.get(getClass());
    }

    /**
     * Returns the map of getter methods declared by the superclass of this element's class. The map is cached per
     * class.
     * 
     * @return the getter methods (maps element names to getter methods)
     */
    public Map<String, Method> getterMethods() {

        // Only methods declared directly on the immediate superclass count, not inherited ones.
        // The "get" or "is" prefix is stripped, so getStatus and isStatus share the key "Status",
        // and whichever is met last wins. Bridge methods (of covariant return types) are skipped.
        if (!getterMethodsMap.containsKey(getClass())) {
            Class<?> implClass;
            try {
                implClass = getClass().getSuperclass();
            } catch (NullPointerException npe) {
                String message = "No getter methods can be retrieved for class: " + getClass().getName()
                        + "\n\nAn element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
                        + "the getterMethods() method can be used for the instances of T only. "
                        + "In particular, it\ncannot be used while the constructor of XmlElement is being executed.";
                throw new UnsupportedOperationException(message);
            }

            if (this instanceof IProposal) {
            }
            Map<String, Method> mapForThis = new HashMap<>();
            for (Method method : implClass.getDeclaredMethods()) {
                if (method.getParameterTypes().length == 0 && !method.isBridge()) {
                    String methodName = method.getName();
                    if (methodName.startsWith("get")) {
                        mapForThis.put(methodName.substring(3), method);
                    } else if (methodName.startsWith("is")) {
                        mapForThis.put(methodName.substring(2), method);
                    }
                }
            }
            getterMethodsMap.put(getClass(), mapForThis);
        }
        return getterMethodsMap.get(getClass());
    }

    /**
     * Retrieves the declared method "getChild" or "isChild" of the provided class. If there is no exact match, a
     * case-insensitive comparison is done.
     * 
     * @param element the name of the child element
     * @param implClass the class whose getter method should be searched
     * @return the getter method
     * @throws UnsupportedOperationException the getter method does not exist for the provided class
     */
    private Method getterMethod(String element, Class<?> implClass) throws UnsupportedOperationException {
        // Lookup order: an exact "get" method, then an exact "is" method, then the first declared
        // get or is method whose suffix matches ignoring case.
        Method getterMethod = null;
        try {
            getterMethod = implClass.getDeclaredMethod("get" + element);
        } catch (NoSuchMethodException e) {
            /* Empty catch block. */
        }
        if (getterMethod == null) {
            try {
                getterMethod = implClass.getDeclaredMethod("is" + element);
            } catch (NoSuchMethodException e) {
                /* Empty catch block. */
            }
        }
        if (getterMethod == null) {
            String elementLowerCase = element.toLowerCase();
            Method[] methods = implClass.getDeclaredMethods();
            for (Method method : methods) {
                String name = method.getName();
                if (name.startsWith("get")) {
                    name = name.substring(3);
                } else if (name.startsWith("is")) {
                    name = name.substring(2);
                } else {
                    continue;
                }
                if (elementLowerCase.equals(name.toLowerCase())) {
                    getterMethod = method;
                    break;
                }
            }
        }
        if (getterMethod == null) {
            throw new UnsupportedOperationException("No getter method for child element: " + element);
        }
        return getterMethod;
    }

    /**
     * Retrieves the setter method for the property with the provided name and in the provided mode.
     * 
     * @param propertyName the name of the property
     * @param mode the mode ("validating", "non-validating" or "just-setting")
     * @return the setter method with the corresponding name
     * @throws IllegalArgumentException the property name is empty or there is no getter method for the property
     * @throws UnsupportedOperationException the mode is unknown or no setter method exists
     */
    public Method setterMethod(String propertyName, String mode) {
        if (propertyName.equals("")) {
            throw new IllegalArgumentException("The property name must be a non-empty string.");
        }
        // Only an ASCII lower-case first letter is upper-cased. Subtracting 32 maps 'a' to 'z'
        // onto 'A' to 'Z', so "status" becomes "Status".
        char firstLetter = propertyName.charAt(0);
        if ((firstLetter >= 'a') && (firstLetter <= 'z')) {
            firstLetter -= 32;
            propertyName = firstLetter + propertyName.substring(1);
        }
        // A property without a getter is rejected before any setter is searched, because the
        // setter's parameter type is the getter's return type.
        Method getterMethod = getterMethods().get(propertyName);
        if (getterMethod == null) {
            throw new IllegalArgumentException("There exists no unsafe setter method for the " + propertyName
                    + " property.");
        }
        Class<?> returnType = getterMethod.getReturnType();
        // Each mode maps to a method name: "validating" gives setStatus, "non-validating" gives
        // setStatusNoValidation, and "just-setting" gives _setStatus.
        String methodName = "set" + propertyName;
        if (!mode.equals("validating")) {
            if (mode.equals("non-validating")) {
                methodName += "NoValidation";
            } else {
                if (!mode.equals("just-setting")) {
                    throw new UnsupportedOperationException("Unknown setter method mode: " + mode);
                }
                methodName = "_" + methodName;
            }
        }
        Method setterMethod;
        try {
            setterMethod = getClass().getMethod(methodName, returnType);
        } catch (Exception exception) {
            setterMethod = null;
        }
        if (setterMethod == null) {
            methodName = methodName.toLowerCase();
            Method[] methods = getClass().getMethods();
            for (Method method : methods) {
                if (method.getName().toLowerCase().equals(methodName) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].equals(returnType)) {
                    setterMethod = method;
                    break;
                }
            }
        }
        if (setterMethod == null) {
            throw new UnsupportedOperationException("No setter method found: " + methodName);
        }
        return setterMethod;
    }

    /**
     * Returns the map of enumeration constants for the enumeration-valued child elements. The map is cached per class.
     * 
     * @return the enumeration constants
     */
    public Map<String, List<Enum<?>>> enumConstants() {
        if (!enumConstantsMap.containsKey(getClass())) {
            Class<?> implClass;
            try {
                implClass = getClass().getSuperclass();
            } catch (NullPointerException npe) {
                String message = "No getter methods can be retrieved for class: " + getClass().getName()
                        + "\n\nAn element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
                        + "the enumConstants() method can be used for the instances of T only. "
                        + "In particular, it\ncannot be used while the constructor of XmlElement is being executed.";
                throw new UnsupportedOperationException(message);
            }
            Map<String, List<Enum<?>>> mapForThis = new HashMap<>();
            // Only children whose getter returns an enum type are included, since getEnumConstants
            // yields null for all others. A name from elements() without a getter makes this
            // throw.
            for (String element : elements()) {
                Method getterMethod = getterMethod(element, implClass);
                Object[] enumConstants = getterMethod.getReturnType().getEnumConstants();
                if (enumConstants != null) {
                    mapForThis.put(element, Arrays.asList((Enum<?>[]) enumConstants));
                }
            }
            enumConstantsMap.put(getClass(), mapForThis);
        }
        return enumConstantsMap.get(getClass());
    }

    /**
     * Returns the map of the schema constraints defined by @Constraints annotations on the getter methods declared by
     * the superclass of this element's class. The map is created lazily and cached per class.
     * 
     * @return the constraints
     * @throws UnsupportedOperationException a @Constraints annotation is used for a method which is no getter method,
     *         or there is no superclass
     * @see Constraints
     */
    public Map<String, Map<String, String>> schemaConstraints() {
        if (!schemaConstraintsMap.containsKey(getClass())) {
            Class<?> implClass = getClass().getSuperclass();
            if (implClass == null) {
                String message = "No getter methods can be retrieved for class: " + getClass().getName()
                        + "\n\nAn element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
                        + "the schemaConstraints() method can be used for the instances of T only. In particular, "
                        + "it\ncannot be used while the constructor of XmlElement is being executed.";
                throw new UnsupportedOperationException(message);
            }
            Map<String, Map<String, String>> constraints = new HashMap<>();
            // Each element's map is keyed by the constraint names given in the annotation; this
            // class reads "minOccurs", "maxOccurs", "fixed" and "default". A repeated name keeps
            // the last value.
            for (Method method : implClass.getDeclaredMethods()) {
                Constraints constraintsAnnotation = method.getAnnotation(Constraints.class);
                if (constraintsAnnotation != null) {
                    String methodName = method.getName();
                    String elementName;
                    if (methodName.startsWith("get")) {
                        elementName = methodName.substring(3);
                    } else if (methodName.startsWith("is")) {
                        elementName = methodName.substring(2);
                    } else {
                        String message = "A @Constraints annotation is used for a method which is no getter method: "
                                + methodName;
                        throw new UnsupportedOperationException(message);
                    }
                    Map<String, String> constraintsForElement = new HashMap<>();
                    for (Constraint constraint : constraintsAnnotation.value()) {
                        constraintsForElement.put(constraint.name(), constraint.value());
                    }
                    constraints.put(elementName, constraintsForElement);
                }
            }
            schemaConstraintsMap.put(getClass(), constraints);
        }
        return schemaConstraintsMap.get(getClass());
    }

    /**
     * Sets all child element in one method call. The map in which the child values are defined must define the property
     * names and values according to the following rules:
     * <ul>
     * <li>there must be an entry for each setter method and each List-returning getter method</li>
     * <li>the type of the values must match the type of the corresponding element</li>
     * <li>the property names must be the methods names after "set" and "get", respectively, have been removed - e.g. the
     * property name for the element returned by the getStatus method is "Status"</li>
     * </ul>
     * For list elements, the content of the list is replaced by the provided list values.
     * 
     * @param childValues the map that contains all children and their values
     * @throws IllegalArgumentException the entries or types of entries in the map do not match the constraints stated
     *         above
     */
    public void setAllChildren(Map<String, Object> childValues) throws IllegalArgumentException {
        // Keys are taken from the superclass's declared setters and list getters, and the map must
        // name exactly these, no more and no fewer. For a list, the existing list object is kept
        // and only its contents are replaced, so the value must itself be a List. A null value for
        // a list fails with an IllegalArgumentException.
        Method[] allMethods = getClass().getSuperclass().getDeclaredMethods();
        Map<String, Method> setterMethods = new HashMap<>();
        for (Method method : allMethods) {
            String name = method.getName();
            if (name.startsWith("set")) {
                setterMethods.put(name.substring(3), method);
            }
            if (name.startsWith("get")) {
                if (List.class.isAssignableFrom(method.getReturnType())) {
                    setterMethods.put(name.substring(3), method);
                }
            }
        }
        Set<String> specifiedNames = childValues.keySet();
        Set<String> existingNames = setterMethods.keySet();
        for (String name : specifiedNames) {
            if (!existingNames.contains(name)) {
                throw new IllegalArgumentException("Unknown child: " + name);
            }
        }
        for (String name : existingNames) {
            if (!specifiedNames.contains(name)) {
                throw new IllegalArgumentException("Missing child: " + name);
            }
        }
        for (String name : setterMethods.keySet()) {
            Method setterMethod = setterMethods.get(name);
            if (!childValues.containsKey(name)) {
                throw new IllegalArgumentException("Missing child: " + name);
            }
            Object value = childValues.get(name);
            try {
                if (!List.class.isAssignableFrom(setterMethod.getReturnType())) {
                    setterMethod.invoke(this, value);
                } else {
                    List items = (List) setterMethod.invoke(this);
                    if (!List.class.isAssignableFrom(value.getClass())) {
                        String message = "List expected for child value, but non-List type found: "
                                + value.getClass().getSimpleName();
                        throw new IllegalArgumentException(message);
                    }
                    items.clear();
                    List valueList = (List) value;
                    items.addAll(valueList);
                }
            } catch (Exception exception) {
                String message = "Value couldn't be assigned for child (child: " + name + ", value: " + value;
                throw new IllegalArgumentException(message, exception);
            }
        }
    }

    /**
     * Creates the structure nodes of this element. Subclasses may override this method.
     */
    protected void createStructureNodes() {
        // Nothing to be done.
    }

    /**
     * Assigns a parent to this element and updates the completeness. A Target only accepts a Targets element as
     * parent; any other parent is ignored.
     * 
     * @param parent the new parent
     */
    public void setParent(XmlElement parent) {
        // A Target ignores every other parent, null included, so it cannot be detached with this
        // method. Any accepted assignment recomputes this element's completeness and rechecks the
        // new parent.
        if ((this instanceof Target) && !(parent instanceof Targets)) {
            return;
        }
        this.parent = parent;
        // The referenceable elements known to this element's own handler go to the handler of the new tree.
        if ((parent != null) && !(this instanceof IProposal) && (referenceHandler != null)) {
            referenceHandler.moveTo(parent.referenceHandler());
        }
        updateCompleteness();
    }

    /**
     * Assigns a parent to this element without updating the completeness.
     * 
     * @param parent the new parent
     */
    public void _setParent(XmlElement parent) {
        // Unlike setParent, this neither restricts the parent type nor updates completeness.
        this.parent = parent;
    }

    /**
     * Returns the parent of this element.
     * 
     * @return the parent
     */
    @XmlTransient
    public XmlElement getParent() {
        return parent;
    }

    /**
     * Returns the data model context specification for the proposal data model classes.
     * 
     * @return the data model context specification
     */
    public static String[] proposalDataModelContext() {
        // A new array is returned on each call.
        return new String[] { PROPOSAL_DATA_MODEL_PACKAGE + ".xml" };
    }

    /* ----------------------------------------------------------------------- */
    /* --- Clean up methods ------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Sets the firing state for a number of listeners.
     * 
     * @param listeners the listeners whose firing should be delayed or no longer delayed
     * @param firingDelayed true if the firing should be delayed and false otherwise
     */
    public void setFiringDelayed(List<ElementChangeListener> listeners, boolean firingDelayed) {
        elementChangeSupport.setFiringDelayed(listeners, firingDelayed);
    }

    /**
     * Indicates if the firing of element change events is delayed on a listener.
     * 
     * @param listener the listener to be checked
     * @return true if the event firing is delayed on the provided listener and false otherwise
     */
    public boolean isFiringDelayed(ElementChangeListener listener) {
        return elementChangeSupport.isFiringDelayed(listener);
    }

    /**
     * Fires all events that are queued for a list of listeners.
     * 
     * @param listeners the listeners for which to fire all delayed events
     */
    public void fireDelayedEvents(List<ElementChangeListener> listeners) {
        elementChangeSupport.fireDelayedEvents(listeners);
    }

    /**
     * Discards all events that are queued for a list of listeners.
     * 
     * @param listeners the listeners for which to discard all delayed events
     */
    public void discardDelayedEvents(List<ElementChangeListener> listeners) {
        elementChangeSupport.discardDelayedEvents(listeners);
    }

    /**
     * Removes all empty child elements. The removeEmptyElements() method is also called recursively on all children.
     */
    @SuppressWarnings("unchecked")
    public void removeEmptyElements() {
        // Children are cleaned before they are tested, so an element that holds only empty
        // elements is itself removed. List items are cleaned recursively but are never removed
        // from their lists. The earlier notification state is restored afterwards.
        boolean currentNotificationState = useChangeNotifications;
        try {
            useChangeNotifications = false;
            for (String elementName : elements()) {
                Object child = getProperty(elementName);
                if (child instanceof JAXBElement<?>) {
                    child = ((JAXBElement<?>) child).getValue();
                }
                if (child instanceof XmlElement) {
                    XmlElement contentNode = (XmlElement) child;
                    contentNode.removeEmptyElements();
                    if (contentNode.isEmpty()) {
                        setPropertyNoValidation(elementName, null);
                    }
                } else if (child instanceof List<?>) {
                    for (Object listElement : (List<?>) child) {
                        if (listElement instanceof JAXBElement<?>) {
                            listElement = ((JAXBElement<?>) listElement).getValue();
                        }
                        if (listElement instanceof XmlElement) {
                            ((XmlElement) listElement).removeEmptyElements();
                        }
                    }
                }
            }
        } finally {
            useChangeNotifications = currentNotificationState;
        }
    }

    /**
     * Releases all children and their descendants by clearing the lists and setting the other properties (except refs)
     * to null.
     */
    @SuppressWarnings("unchecked")
    public void dealloc() {
        // This works depth-first: descendants are released before their own property is cleared.
        // Lists are kept but emptied, with validation switched off first and not switched back on.
        // Properties named ref, in any letter case, keep their values. For a reference, the
        // referenced element is deallocated first.
        if (this instanceof Reference) {
            XmlElement referenced = referenceHandler().get(((Reference) this).getRef());
            if (referenced != null) {
                referenced.dealloc();
            }
        }
        for (String elementName : elements()) {
            Object child = getProperty(elementName);
            if (child instanceof JAXBElement<?>) {
                child = ((JAXBElement<?>) child).getValue();
            }
            if (child instanceof XmlElement) {
                ((XmlElement) child).dealloc();
            } else if (child instanceof List<?>) {
                if (child instanceof XmlElementList<?>) {
                    ((XmlElementList<?>) child).setValidating(false);
                }
                for (Object listElement : (List<?>) child) {
                    if (listElement instanceof JAXBElement<?>) {
                        listElement = ((JAXBElement<?>) listElement).getValue();
                    }
                    if (listElement instanceof XmlElement) {
                        ((XmlElement) listElement).dealloc();
                    }
                }
                ((List<Object>) child).clear();
            }
            if (!(child instanceof List<?>) && !elementName.equalsIgnoreCase("ref")) {
                setPropertyNoValidation(elementName, null);
            }
        }
    }

    public boolean isEmpty() {
        List<String> elements = elements();
        // An element without any children is never considered empty.
        if (elements.size() == 0) {
            return false;
        }

        // Instances of these types are never empty, whatever their children hold.
        if ((this instanceof Investigators) || (this instanceof Targets) || (this instanceof RelatedThesis) || (this instanceof ExternalFunding) || (this instanceof P1TargetOfOpportunity)
                || (this instanceof TargetOfOpportunity) || (this instanceof P1Proposal.InstrumentConfigurations) || (this instanceof ProposalSemester.Blocks)
                || (this instanceof ProposalSemester.BlockVisits) || (this instanceof ProposalSemester.Pools) || (this instanceof P1RssMode) || (this instanceof RssMode) || (this instanceof P1RssImaging)
                || (this instanceof RssImaging) || (this instanceof P1RssSpectroscopy) || (this instanceof RssSpectroscopy) || (this instanceof P1RssFabryPerot) || (this instanceof RssFabryPerot)
                || (this instanceof P1Rss.Polarimetry) || (this instanceof P1RssDalneTra) || (this instanceof RssDalneTra)
                || (this instanceof SalticamCalibration.SalticamCalibrationFlat) || (this instanceof RssCalibration.RssCalibrationFlat)
                || (this instanceof RssCalibration.RssArc) || (this instanceof RssPolarimetry)
                || (this instanceof RssPredefinedMask) || (this instanceof RssDalneTra.MOS)) {
            return false;
        }

        for (String elementName : elements) {
            try {
                Object child = getProperty(elementName);
                boolean empty = false;
                if (child == null) {
                    empty = true;
                }
                if (child instanceof List<?> && ((List<?>) child).size() == 0) {
                    empty = true;
                }

                // non-stand-alone elements
                String[] nonStandaloneElements = { "Units", "Sign", "Fixed" };
                // Because these names always count as empty, an element whose only set children
                // are among them counts as empty.
                for (String nonStandaloneElement : nonStandaloneElements) {
                    if (elementName.equals(nonStandaloneElement)) {
                        empty = true;
                    }
                }

                if ((child instanceof XmlElement) && ((XmlElement) child).isEmpty()) {
                    empty = true;
                }

                if (empty) {
                    continue;
                }
                return false;
            } catch (Exception exception) {
                // If reading a child fails, the error is displayed and that child is treated as
                // empty.
                ThrowableHandler.display(new ContentNodeException("The isEmpty() method couldn't be executed.",
                        exception));
            }
        }
        return true;
    }

    /* ----------------------------------------------------------------------- */
    /* --- Utility methods -------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Returns the child elements of this element, including the XmlElement items of child lists. Modifying the returned
     * list does not modify this element.
     * 
     * @return the child elements of this element
     */
    public List<XmlElement> childNodes() {
        List<XmlElement> list = new ArrayList<>();
        // The order follows the getter map, a HashMap, and is therefore unspecified. JAXBElement
        // wrappers are unwrapped, list items are included, and simple values are skipped.
        for (Method getterMethod : getterMethods().values()) {
            try {
                Object child = getterMethod.invoke(this);
                if (child instanceof XmlElement) {
                    list.add((XmlElement) child);
                } else if (child instanceof List<?>) {
                    List<?> childList = (List<?>) child;
                    for (Object item : childList) {
                        if (item instanceof XmlElement) {
                            list.add((XmlElement) item);
                        } else if (item instanceof JAXBElement<?>) {
                            Object value = ((JAXBElement<?>) item).getValue();
                            if (value instanceof XmlElement) {
                                list.add((XmlElement) value);
                            }
                        }
                    }
                } else if (child instanceof JAXBElement<?>) {
                    Object value = ((JAXBElement<?>) child).getValue();
                    if (value instanceof XmlElement) {
                        list.add((XmlElement) value);
                    }
                }
            } catch (IllegalAccessException iae) {
                throw new IllegalArgumentException("The element name couldn't be retrieved", iae);
            } catch (InvocationTargetException ite) {
                throw new IllegalArgumentException("The element name couldn't be retrieved", ite);
            }
        }
        return list;
    }

    /**
     * Returns an iterator for the descendants of this element.
     * 
     * @param includeSelf indicates if this element should be visited by the iterator
     * @param resolveRefs indicates if references should be resolved
     * @return an iterator for the descendants of this object
     */
    public Iterator<XmlElement> descendants(boolean includeSelf, boolean resolveRefs) {
        return new XmlElementDescendants(this, includeSelf, resolveRefs);
    }

    /**
     * Returns an iterator for the descendants of this element, without resolving references.
     * 
     * @param includeSelf indicates if this element should be visited by the iterator
     * @return an iterator for the descendants of this object
     */
    public Iterator<XmlElement> descendants(boolean includeSelf) {
        return descendants(includeSelf, false);
    }

    /**
     * Returns a set containing the non-null values of the property with the given key for this element and all its
     * descendants.
     * 
     * @param key the key
     * @return the values for the key
     */
    public Set<Object> findKeyValues(String key) {
        Set<Object> keyValues = new HashSet<>();
        addKeyValues(key, keyValues);
        return keyValues;
    }

    /**
     * Adds the non-null values of the property with the given key for this element and its descendants to the provided
     * set.
     * 
     * @param key the key
     * @param keyValues the set to expand
     */
    private void addKeyValues(String key, Set<Object> keyValues) {
        try {
            // The getter is looked up among public methods, inherited ones included. Elements
            // without it, or whose getter fails, contribute nothing. Values equal by equals are
            // kept only once.
            Method getter = getClass().getMethod("get" + key);
            Object getValue = getter.invoke(this);
            if (getValue != null) {
                keyValues.add(getValue);
            }
        } catch (Exception e) {
            // The element has no such property.
        }
        for (XmlElement child : childNodes()) {
            child.addKeyValues(key, keyValues);
        }
    }

    /**
     * Retrieves the elements of the provided type among this element and its descendants for which the property with
     * the given key has the specified value.
     * 
     * @param type the element type
     * @param key the key
     * @param value value
     * @return the elements with the specified key value
     */
    public List<XmlElement> find(Class<?> type, String key, Object value) {
        List<XmlElement> list = new ArrayList<>();
        if (type.isInstance(this)) {
            try {
                // A null property value never matches, because calling equals on it throws and
                // that exception is treated like a missing property.
                Method getter = getClass().getMethod("get" + key);
                Object getValue = getter.invoke(this);
                if (getValue.equals(value)) {
                    list.add(this);
                }
            } catch (Exception e) {
                // The element has no such property.
            }
        }
        for (XmlElement child : childNodes()) {
            list.addAll(child.find(type, key, value));
        }
        return list;
    }

    /**
     * Replaces this node by asking the parent to exchange this node for the provided node. The removed node is not
     * deallocated.
     * 
     * @param node the node to replace this node
     * @throws SecurityException if the setter method cannot be accessed
     * @throws NoSuchMethodException this method cannot find a matching method
     */
    public void replace(XmlElement node) throws SecurityException, NoSuchMethodException {
        // The parent must be set, and matching uses equals. A single-valued child is set through a
        // setter whose parameter type is the child's runtime class. In a list, the old item is
        // removed and the replacement is appended at the end, so its position changes.
        for (Method getterMethod : parent.getterMethods().values()) {
            try {
                Object child = getterMethod.invoke(parent);
                if (child instanceof XmlElement) {
                    if (child.equals(this)) {
                        String setterName = "set" + getterMethod.getName().substring(3);
                        Method setterMethod = parent.getClass().getMethod(setterName, child.getClass());
                        setterMethod.invoke(parent, node);
                    }
                } else if (child instanceof List<?>) {
                    List<XmlElement> childList = (List<XmlElement>) child;
                    for (int i = 0; i < childList.size(); i++) {
                        Object item = childList.get(i);
                        if (item instanceof XmlElement && item.equals(this)) {
                            childList.remove(i);
                            childList.add(node);
                        }
                    }
                }
            } catch (IllegalAccessException iae) {
                throw new IllegalArgumentException("The element name couldn't be retrieved", iae);
            } catch (InvocationTargetException ite) {
                throw new IllegalArgumentException("The element name couldn't be retrieved", ite);
            }
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Modification management methods ---------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Indicates if all modifications are allowed, even though those may result in validation errors.
     * 
     * @return true if all modifications are allowed and false otherwise
     */
    public static boolean isAlwaysUnsafe() {
        return (alwaysUnsafe > 0);
    }

    /**
     * Increments (for true) or decrements (for false) the counter indicating if all modifications are allowed, even
     * though those may result in validation errors. The counter never drops below zero.
     * 
     * @param alwaysUnsafe whether to increment or decrement the counter
     */
    public static void setAlwaysUnsafe(boolean alwaysUnsafe) {
        // The counter supports nesting: two calls with true need two calls with false before
        // checks resume. Extra calls with false are ignored, so the counter never drops below
        // zero.
        if (alwaysUnsafe) {
            XmlElement.alwaysUnsafe++;
        } else if (XmlElement.alwaysUnsafe > 0) {
            XmlElement.alwaysUnsafe--;
        }
    }

    /**
     * Indicates whether a change of an element to the provided value results in a valid element, by temporarily
     * assigning the value with the unsafe setter method.
     * 
     * @param elementName the name of the element
     * @param proposedValue the proposed new value
     * @return true if the node already has the proposed value or can be set to it and false otherwise
     * @throws IllegalArgumentException the corresponding getter method or the setter method does not exist
     */
    public boolean isNodeChangeAllowed(String elementName, Object proposedValue) throws IllegalArgumentException {
        String setterMethodName = null;
        try {
            // The unsafe setter must take the getter's return type. The proposed value is
            // assigned, the element is validated leniently, and the current value is put back. An
            // equal value is accepted without any validation.
            setterMethodName = "unsafeSet" + elementName;
            Method getterMethod = getterMethods().get(elementName);
            if (getterMethod == null) {
                throw new IllegalArgumentException("No getter method exists for the element name  " + elementName + ".");
            }
            Class<?> returnType = getterMethod.getReturnType();
            Method setterMethod = super.getClass().getMethod(setterMethodName, returnType);
            Object currentValue = getterMethod.invoke(this);
            if ((currentValue != null) && (proposedValue != null) && currentValue.equals(proposedValue)) {
                return true;
            }
            setterMethod.invoke(this, returnType.cast(proposedValue));
            boolean valid = isValid(SchemaType.LENIENT);
            setterMethod.invoke(this, returnType.cast(currentValue));
            return valid;
        } catch (NoSuchMethodException nsme) {
            throw new IllegalArgumentException("The setter method " + setterMethodName + " doesn't exist.");
        } catch (Exception exception) {
            throw new ContentNodeException(exception);
        }
    }

    /**
     * Sets the flag indicating if the proposal is a fragment.
     * 
     * @param fragment the flag
     */
    public static void setFragment(boolean fragment) {
        XmlElement.fragment = fragment;
    }

    /**
     * Indicates whether the saved/loaded proposal is a fragment.
     * 
     * @return the fragment flag
     */
    public static boolean isFragment() {
        return fragment;
    }

    /**
     * Executes automatic actions that should be executed when the provided element is changed. This method performs the
     * following updates:
     * 
     * - updates the modification state of the proposal
     * 
     * - updates the selection in the tree view if the old value or one of its descendants is selected
     * 
     * - updates pools affected by the change
     * 
     * - updates the parents of the old and new value, the observing times, the completeness and the warnings, and fires
     * the change events
     * 
     * @param elementName the element name
     * @param index the index of the changed element in an element list, or -1
     * @param oldValue the old value
     * @param newValue the new value
     */
    public void nodeChanged(String elementName, int index, Object oldValue, Object newValue) {
        // The proposal is marked as changed when the value goes from empty to non-empty or back,
        // or when a non-null old value differs from the new one. A null old value replaced by an
        // empty element therefore leaves the proposal unmarked.
        IProposal proposal = proposal();
        if (proposal != null) {
            boolean oldNotEmpty = ((oldValue != null) && (!(oldValue instanceof XmlElement) || !((XmlElement) oldValue).isEmpty()));
            boolean newNotEmpty = ((newValue != null) && (!(newValue instanceof XmlElement) || !((XmlElement) newValue).isEmpty()));
            if ((oldNotEmpty && !newNotEmpty) || (!oldNotEmpty && newNotEmpty) || ((oldValue != null) && !oldValue.equals(newValue))) {
                proposal.markAsChanged();
            }
        }
        XmlElementChangeType.changeType(oldValue, newValue);
        // The selection is handled before the old value is detached further down, because it
        // selects the old value's parent, which setParent(null) clears later in this method.
        XmlElement currentlySelected = PIPTManager.getInstance().selectedElement();
        if (oldValue instanceof XmlElement && currentlySelected != null) {
            if (oldValue == currentlySelected) {
                PIPTManager.getInstance().select(((XmlElement) oldValue).parent);
            }
            XmlElement comparedOldValue = (XmlElement) oldValue;
            if (comparedOldValue.isAncestorOf(currentlySelected)) {
                PIPTManager.getInstance().select(comparedOldValue.parent);
            }
        }

        // A pool is removed, so the blocks are removed from it.
        if (oldValue instanceof Pool && newValue == null) {
            Pool pool = (Pool) oldValue;
            ProposalSemester proposalSemester = pool.proposalSemester();
            for (Block block : proposalSemester.getBlocks(true).getBlock()) {
                block.removeFromPool(pool);
            }
        }

        // Update the pools of an added/removed block
        if (oldValue instanceof Block || newValue instanceof Block) {
            // An added block, or the new block of a replacement, takes precedence over the old
            // one. A removed block is still attached at this point, so its proposal semester can
            // be found. Pool codes with no matching pool in that semester are skipped.
            Block block = newValue instanceof Block ? (Block) newValue : (Block) oldValue;
            block.getInPool().stream()
                    .map(p -> Pool.fromPoolCode(block.proposalSemester(), p.getPoolCode()))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .forEach(p -> {
                        p.updatePriorityObsTimes();
                        p.performWarningUpdate();
                    });
        }

        if ((oldValue != null) && (oldValue instanceof XmlElement)) {
            ((XmlElement) oldValue).setParent(null);
        }

        if ((newValue != null) && (newValue instanceof XmlElement)) {
            ((XmlElement) newValue).setParent(this);
        }
        updateObservingTimes();

        // While notifications are off, only the steps above run. No change events are fired, and
        // the completeness, warning and descendant updates below are skipped as well.
        if (!useChangeNotifications) {
            return;
        }
        ElementDescription element = new ElementDescription(this, elementName);
        elementChangeSupport.fireElementChange(element, index, oldValue, newValue);
        notifyGlobalChangeListeners(element, index, oldValue, newValue);

        // A newly added element that is optional here gets a full completeness update of its own
        // subtree.
        if ((newValue instanceof XmlElement) && getMinOccurs(((XmlElement) newValue).getXmlElementName()) == 0) {
            ((XmlElement) newValue).updateCompleteness();
        }
        // The loop does not stop at the first match, so it ends with the highest element on the
        // path to the root that is optional for its parent. Completeness is then recomputed from
        // that element downwards, since a change deep inside can make that whole optional subtree
        // empty or non-empty.
        XmlElement minOccursZeroAncestor = null;
        for (XmlElement ancestor = this; ancestor != null; ancestor = ancestor.getParent()) {
            if ((ancestor.parent != null) && ancestor.parent.getMinOccurs(ancestor.getXmlElementName()) == 0) {
                minOccursZeroAncestor = ancestor;
            }
        }
        // Without an optional ancestor, only this element is refreshed. A simple value change
        // fires a per-child event that is complete when the value is set, or when either this
        // child or this element is optional. A change to Id does not trigger a completeness check.
        if (minOccursZeroAncestor == null) {
            if (!((oldValue instanceof XmlElement) || (newValue instanceof XmlElement))) {
                boolean complete = ((newValue != null) || getMinOccurs(elementName) == 0 || ((parent != null) && parent.getMinOccurs(getXmlElementName()) == 0));
                fireCompletenessChangeEvent(elementName, complete);
            }
            if (!elementName.equals("Id")) {
                checkCompleteness();
            }
        } else {
            minOccursZeroAncestor.updateCompleteness();
        }
        // Warnings are not collected again while the always-unsafe counter is positive.
        if (!isAlwaysUnsafe()) {
            performWarningUpdate();
        }
        // Passes the change up to the root, running the hook and firing the descendant events at
        // every level.
        descendantChanged(this);
    }

    protected void descendantChanged(XmlElement descendant) {
        // At each level, the hook runs before the listeners, and the same descendant is passed all
        // the way up to the root.
        onDescendantChange(descendant);
        fireDescendantChangeEvent(descendant);
        if (parent != null) {
            parent.descendantChanged(descendant);
        }
    }

    protected void onDescendantChange(XmlElement descendant) {
        // Override in subclasses
    }

    private void updateObservingTimes() {
        // The element's own time is always recomputed. Propagation stops when ancestor updates are
        // off or when the time is unchanged, while elements without an observing time always pass
        // the update on. Example: a time going from 600 to 660 makes the parent recompute, but a
        // time staying at 600 stops here.
        ObservingTime currentObsTime = null;
        ObservingTime updatedObsTime = null;
        if (this instanceof WithObsTime) {
            currentObsTime = ((WithObsTime) this).getObsTime();
            ((WithObsTime) this).updateObsTime();
            updatedObsTime = ((WithObsTime) this).getObsTime();
        }
        if (noAncestorObsTimeUpdates) {
            return;
        }
        if (this instanceof WithObsTime) {
            if (((updatedObsTime != null) && updatedObsTime.equals(currentObsTime)) || ((updatedObsTime == null) && (currentObsTime == null))) {
                return;
            }
        }
        if (getParent() != null) {
            getParent().updateObservingTimes();
        }
    }

    /**
     * Updates the observing time value of this element and all of its descendants.
     */
    public void updateOwnAndDescendantObservingTimes() {
        // Children are updated before their parent, so each element's update runs after those of
        // all its descendants.
        for (XmlElement child : childNodes()) {
            child.updateOwnAndDescendantObservingTimes();
        }
        if (this instanceof WithObsTime) {
            ((WithObsTime) this).updateObsTime();
        }
    }

    /**
     * Clears and recollects the non-schema warnings of this element, notifies the warning listeners and updates the
     * warnings of the ancestors.
     */
    public void performWarningUpdate() {
        // The update walks up to the root, collecting warnings again at every ancestor. The map is
        // cleared rather than replaced, so views obtained from getNonSchemaWarnings show the new
        // contents.
        if (nonSchemaWarnings == null) {
            nonSchemaWarnings = new HashMap<>();
        } else {
            nonSchemaWarnings.clear();
        }
        collectWarnings();
        WarningEvent event = new WarningEvent(this);
        for (WarningListener listener : warningListeners) {
            listener.warningsUpdated(event);
        }
        if (parent != null) {
            parent.performWarningUpdate();
        }
    }

    /**
     * Subclasses add entries to nonSchemaWarnings. When this is called from performWarningUpdate,
     * the map has just been emptied.
     */
    protected void collectWarnings() {
        // Override in subclasses.
    }

    /* ----------------------------------------------------------------------- */
    /* --- Element Methods -------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    protected void addToTargetMap(EventListener listener, ElementListenerTarget target) {
        // This records, per target, the element each listener was added to, so removeListeners can
        // detach the listeners of targets no longer in use. A listener added twice is recorded
        // twice.
        if (targetMap.get(target) == null) {
            targetMap.put(target, new HashMap<XmlElement, List<EventListener>>());
        }
        if (targetMap.get(target).get(this) == null) {
            targetMap.get(target).put(this, new ArrayList<EventListener>());
        }
        targetMap.get(target).get(this).add(listener);
    }

    protected void removeFromTargetMap(EventListener listener, ElementListenerTarget target) {
        if (targetMap.get(target) == null) {
            return;
        }
        if (targetMap.get(target).get(this) == null) {
            return;
        }
        // One entry is removed per call. Emptied lists and maps are dropped, so only targets that
        // still have listeners remain as keys.
        targetMap.get(target).get(this).remove(listener);
        if (targetMap.get(target).get(this).size() == 0) {
            targetMap.get(target).remove(this);
        }
        if (targetMap.get(target).size() == 0) {
            targetMap.remove(target);
        }
    }

    private static void addToGlobalTargetMap(EventListener listener, ElementListenerTarget target) {
        if (globalTargetMap.get(target) == null) {
            globalTargetMap.put(target, new ArrayList<EventListener>());
        }
        globalTargetMap.get(target).add(listener);
    }

    private static void removeFromGlobalTargetMap(EventListener listener, ElementListenerTarget target) {
        if (globalTargetMap.get(target) == null) {
            return;
        }
        globalTargetMap.get(target).remove(listener);
        if (globalTargetMap.get(target).size() == 0) {
            globalTargetMap.remove(target);
        }
    }

    public void addWarningListener(WarningListener listener, ElementListenerTarget target) {
        warningListeners.add(listener);
        addToTargetMap(listener, target);
    }

    public void removeWarningListener(WarningListener listener, ElementListenerTarget target) {
        warningListeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    /**
     * Indicate if the element is required by the parent XML element, i.e. if the minimum occurrence is greater than
     * zero.
     *
     * @return true if there is no parent or the minimum occurrence is greater than zero, and false otherwise
     */
    public boolean isRequiredByParent() {
        return ((getParent() == null) || (getParent().getMinOccurs(getXmlElementName()) > 0));
    }

    /* ----------------------------------------------------------------------- */
    /* --- Static element methods ------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Adds a global change listener to the class.
     * 
     * @param listener the listener
     * @param target the listener target
     */
    public static void addGlobalChangeListener(GlobalChangeListener listener, ElementListenerTarget target) {
        globalChangeListeners.add(listener);
        addToGlobalTargetMap(listener, target);
    }

    /**
     * Removes a global change listener from the class.
     * 
     * @param listener the listener
     * @param target the listener target
     */
    public static void removeGlobalChangeListener(GlobalChangeListener listener, ElementListenerTarget target) {
        globalChangeListeners.remove(listener);
        removeFromGlobalTargetMap(listener, target);
    }

    private static void notifyGlobalChangeListeners(ElementDescription element, int index, Object oldValue, Object newValue) {
        // Iterating over a copy lets listeners add or remove global listeners while being
        // notified. A listener removed earlier in the same round is skipped, and a newly added one
        // is notified only from the next change on. Each listener receives its own event object.
        List<GlobalChangeListener> listeners = new ArrayList<>(globalChangeListeners);
        for (GlobalChangeListener listener : listeners) {
            if (globalChangeListeners.contains(listener)) {
                listener.elementChanged(new ElementChangeEvent(element, index, oldValue, newValue));
            }
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Validation methods ----------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Returns the schema version of the element. This method must be overridden by elements supporting it.
     * 
     * @return the schema version
     * @throws RuntimeException the method is not implemented for this element
     */
    public String getSchemaVersion() {
        throw new RuntimeException("Not implemented for this element.");
    }

    /**
     * Returns the latest schema version used by the application.
     * 
     * @return the version
     */
    public static String currentSchemaVersion() {
        try {
            // The resource is looked up from the root of the class path, and its content is
            // decoded as UTF-8 and trimmed. If the resource is missing, input is null and the read
            // throws a NullPointerException, which is not wrapped.
            InputStream input = PIPTManager.class.getResourceAsStream("/schema/Version.conf");
            ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
            int b = input.read();
            while (b != -1) {
                versionStream.write(b);
                b = input.read();
            }
            input.close();
            String version = versionStream.toString("UTF-8").trim();
            versionStream.close();
            return version;
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    /**
     * Returns the schema version of the given JAXB class of a namespace versioned data model, i.e. the
     * last part of the namespace URI of its XML type (e.g. 1.9 for http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9).
     *
     * @param c the JAXB class
     * @return the version
     * @throws IllegalArgumentException if the class has no namespace
     */
    public static String getSchemaVersion(Class<?> c) {
        String namespace = null;
        javax.xml.bind.annotation.XmlRootElement rootElement = c.getAnnotation(javax.xml.bind.annotation.XmlRootElement.class);
        XmlType xmlType = c.getAnnotation(XmlType.class);
        if (rootElement != null && !rootElement.namespace().equals("##default")) {
            namespace = rootElement.namespace();
        } else if (xmlType != null && !xmlType.namespace().equals("##default")) {
            namespace = xmlType.namespace();
        } else if (c.getPackage().getAnnotation(javax.xml.bind.annotation.XmlSchema.class) != null) {
            namespace = c.getPackage().getAnnotation(javax.xml.bind.annotation.XmlSchema.class).namespace();
        }
        if (namespace == null || namespace.isEmpty()) {
            throw new IllegalArgumentException("No namespace defined for " + c.getName());
        }
        if (namespace.endsWith("/")) {
            namespace = namespace.substring(0, namespace.length() - 1);
        }
        return namespace.substring(namespace.lastIndexOf('/') + 1);
    }

    /* ----------------------------------------------------------------------- */
    /* --- Parser methods --------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    /**
     * Creates a XML string from the structure represented by this element.
     * 
     * @return the XML string corresponding to this element
     */
    public String marshal() {
        // The JAXB context is chosen by the element's phase, so elements outside a proposal are
        // marshalled with the phase 2 context.
        int phase = getProposalPhase();
        return XmlElementMarshaller.getInstance(getXmlElementProvider().getContext(phase)).marshal(this);
    }

    /**
     * Creates a dom4j element from the structure represented by this element.
     * 
     * @return the XML element corresponding to this element
     * @throws Exception if the XML cannot be created or parsed
     */
    public Element marshalToElement() throws Exception {
        String xml = marshal();
        SAXReader reader = new SAXReader();
        // The XML is encoded as UTF-8 and parsed with dom4j, and the root of the new document is
        // returned.
        return reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getRootElement();
    }

    /**
     * Unmarshals the XML provided in the specified input stream.
     * 
     * @param xml the XML corresponding to the element structure
     * @param convertToRecentSchema indicates if the provided XML should be converted to the most recent schema which is
     *        supported by the application
     * @param phase the proposal phase
     * @param rootElementType the type of the root XML element
     * @param referenceValues the elements that may be referenced in the XML
     * @return the root element represented in the input stream
     * @throws ContentNodeException the unmarshalling operation failed
     */
    public static <T extends XmlElement> T unmarshal(InputStream xml, boolean convertToRecentSchema, int phase,
            Class<T> rootElementType, XmlElement... referenceValues) throws ContentNodeException {
        return unmarshal(xml, convertToRecentSchema, phase, rootElementType, false, referenceValues);
    }

    /**
     * Unmarshals the XML provided in the specified input stream. For proposals the observing times and pools are
     * updated, and the proposal is marked as unchanged.
     * 
     * @param xml the XML corresponding to the element structure
     * @param convertToRecentSchema indicates if the provided XML should be converted to the most recent schema which is
     *        supported by the application
     * @param phase the proposal phase
     * @param rootElementType the type of the root XML element
     * @param copyTargets indicates if the targets should be copied
     * @param referenceValues the elements that may be referenced in the XML
     * @return the root element represented in the input stream
     * @throws ContentNodeException the unmarshalling operation failed
     */
    public static <T extends XmlElement> T unmarshal(InputStream xml, boolean convertToRecentSchema, int phase,
            Class<T> rootElementType, boolean copyTargets, XmlElement... referenceValues) throws ContentNodeException {
        JAXBContext context = getXmlElementProvider().getContext(phase);
        XmlElement element;
        // With conversion, the whole input is first converted into memory and then unmarshalled
        // from there.
        if (!convertToRecentSchema) {
            element = XmlElementUnmarshaller.getInstance(context).unmarshal(xml, rootElementType, copyTargets);
        } else {
            ByteArrayOutputStream convertedXmlOut = new ByteArrayOutputStream();
            LegacyConverterFactory legacyConverterFactory = ProposalXmlLegacyConverterFactory.newInstance();
            // an element of the older data model (whose XML type has a namespace) is converted to the latest versions
            // of its own namespaces
            XmlType rootType = rootElementType.getAnnotation(XmlType.class);
            XmlSchema rootSchema = rootElementType.getPackage().getAnnotation(XmlSchema.class);
            // a type without a namespace of its own is in that of its package
            String rootNamespace = (rootType == null) ? "" : !rootType.namespace().equals("##default") ? rootType.namespace()
                    : (rootSchema != null) ? rootSchema.namespace() : "";
            Conversion conversion = rootNamespace.isEmpty()
                    ? new Conversion(legacyConverterFactory) : new Conversion(ProposalXmlConverterFactory.newInstance());
            conversion.convert(xml, convertedXmlOut);
            ByteArrayInputStream convertedXml = new ByteArrayInputStream(convertedXmlOut.toByteArray());
            element = XmlElementUnmarshaller.getInstance(context).unmarshal(convertedXml, rootElementType, copyTargets);
        }
        // Every created element, the root included, completes its creation only after the whole
        // tree exists. This ensures that defaults and completeness see all the children.
        Iterator<XmlElement> createdElements = element.descendants(true, false);
        while (createdElements.hasNext()) {
            createdElements.next().onCreationCompleted();
        }

        if (element instanceof Proposal) {
            // perform observing time updates
            Proposal proposal = (Proposal) element;
            // Observing times and priority pools are updated before the proposal is marked as
            // unchanged, so these load-time updates do not leave it marked as changed.
            Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(proposal);
            calc.calculate();

            // perform priority pool updates
            for (Pool pool : proposal.pools()) {
                pool.updatePriorityObsTimes();
                pool.performWarningUpdate();
            }
        }

        if (element instanceof IProposal) {
            ((IProposal) element).markAsUnchanged();
        }

        // A root of another type makes the cast throw a ClassCastException.
        return rootElementType.cast(element);
    }

    /**
     * Unmarshals the XML provided by the specified reader.
     * 
     * @param xml the XML to be unmarshalled
     * @param convertToRecentSchema indicates if the provided XML should be converted to the most recent schema which is
     *        supported by the application
     * @param phase the proposal phase
     * @param rootElementType the type of the root XML element
     * @param referenceValues the elements that may be referenced in the converted XML
     * @return the unmarshalled element
     */
    public static <T extends XmlElement> T unmarshal(Reader xml, boolean convertToRecentSchema, int phase,
            Class<T> rootElementType, XmlElement... referenceValues) {
        return unmarshal(xml, convertToRecentSchema, phase, rootElementType, false, referenceValues);
    }

    /**
     * Unmarshals the XML provided by the specified reader. For proposals the observing times are updated, and the
     * proposal is marked as unchanged.
     * 
     * @param xml the XML to be unmarshalled
     * @param convertToRecentSchema indicates if the provided XML should be converted to the most recent schema which is
     *        supported by the application
     * @param phase the proposal phase
     * @param rootElementType the type of the root XML element
     * @param copyTargets indicates if the targets should be copied
     * @param referenceValues the elements that may be referenced in the converted XML
     * @return the unmarshalled element
     */
    public static <T extends XmlElement> T unmarshal(Reader xml, boolean convertToRecentSchema, int phase,
            Class<T> rootElementType, boolean copyTargets, XmlElement... referenceValues) {
        JAXBContext context = getXmlElementProvider().getContext(phase);
        XmlElement element;
        if (!convertToRecentSchema) {
            element = XmlElementUnmarshaller.getInstance(context).unmarshal(xml, copyTargets);
        } else {
            ByteArrayOutputStream convertedXmlOut = new ByteArrayOutputStream();
            LegacyConverterFactory legacyConverterFactory = ProposalXmlLegacyConverterFactory.newInstance();
            Conversion conversion = new Conversion(legacyConverterFactory);
            conversion.convert(xml, convertedXmlOut);
            ByteArrayInputStream convertedXml = new ByteArrayInputStream(convertedXmlOut.toByteArray());
            element = XmlElementUnmarshaller.getInstance(context).unmarshal(convertedXml, copyTargets, referenceValues);
        }
        Iterator<XmlElement> createdElements = element.descendants(true, false);
        while (createdElements.hasNext()) {
            createdElements.next().onCreationCompleted();
        }

        // Unlike the stream variant, priority pools are not updated here.
        if (element instanceof Proposal) {
            Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator((Proposal) element);
            calc.calculate();
        }

        if (element instanceof IProposal) {
            ((IProposal) element).markAsUnchanged();
        }

        return rootElementType.cast(element);
    }

    /**
     * Validates the XML corresponding to this element against the schema. Member class elements delegate the
     * validation to their parent.
     * 
     * @param schemaType the schema type (lenient or strict)
     * @throws InvalidValueException if the element is not valid under the defined schema
     */
    public void validate(SchemaType schemaType) throws InvalidValueException {
        // Proposals elements are never validated.
        if (this instanceof Proposals) {
            return;
        }
        // A member class is validated through its parent, whose validation covers it. Without a
        // parent, or with validation off, nothing is checked.
        if (getClass().isMemberClass()) {
            if ((parent != null) && !noValidation) {
                parent.validate(schemaType);
            }
            return;
        }
        InputStream xml;
        try {
            // Validation runs on the marshalled XML, so only what marshalling writes is checked.
            xml = new ByteArrayInputStream(marshal().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException uee) {
            throw new ContentNodeException("The encoding UTF-8 is not supported.", uee);
        }
        try {
            if (!noValidation) {
                validator(validatorPhase()).validate(new StreamSource(xml), schemaType);
            }
        } catch (InvalidValueException ive) {
            throw ive;
        } catch (Exception exception) {
            throw new ContentNodeException("Validation error", exception);
        }
    }

    /**
     * Performs the non-schema checking on this element and all its ancestors, unless validation is switched off.
     * 
     * @throws NonSchemaValidationException if the element or one of its ancestors fails the checks
     */
    private void performNonSchemaCheckingOnSelfAndAncestors() throws NonSchemaValidationException {
        if (noValidation) {
            return;
        }
        // This element is checked first. Its ancestors follow in no defined order, since
        // allAncestors returns a HashSet, and the first failure stops the checks.
        performNonSchemaChecking();
        for (XmlElement element : allAncestors()) {
            element.performNonSchemaChecking();
        }
    }

    /**
     * Performs the checks required on submission. Subclasses may override this method.
     * 
     * @throws NonSchemaValidationException if the element fails the checks
     */
    public void performOnSubmissionChecking() throws NonSchemaValidationException {
    }

    /**
     * Performs the non-schema checking on this element and all its ancestors, unless validation is switched off.
     * 
     * @throws NonSchemaValidationException if the element or one of its ancestors fails the checks
     */
    private void performOnSubmissionCheckingOnSelfAndAncestors() throws NonSchemaValidationException {
        if (noValidation) {
            return;
        }
        performNonSchemaChecking();
        for (XmlElement element : allAncestors()) {
            element.performNonSchemaChecking();
        }
    }

    /**
     * Performs checking on the element which is not handled by the schema. Subclasses may override this method.
     * 
     * @throws NonSchemaValidationException if the element fails the checks
     */
    public void performNonSchemaChecking() throws NonSchemaValidationException {
    }

    /**
     * Indicates if the XML corresponding to this element is valid according to the schema.
     * 
     * @param schemaType the schema type
     * @return true if there are no problems and false otherwise
     * @throws RuntimeException there is a problem with the underlying XML model
     */
    public boolean isValid(SchemaType schemaType) {
        try {
            // With validation off, every element is reported as valid.
            if (!noValidation) {
                validate(schemaType);
            }
        } catch (InvalidValueException ive) {
            return false;
        } catch (Exception exception) {
            throw new ContentNodeException("Validation error", exception);
        }
        return true;
    }

    /**
     * Returns the schema validator for the given phase. Validators are created lazily and cached.
     * 
     * @param phase the proposal phase, or 0 for the older data model
     * @return the validator
     */
    public static Validator validator(int phase) {
        // There is one validator per phase, cached and shared by all elements. getWarnings,
        // getErrors and getFatalErrors therefore return the results of that validator's latest
        // run, whichever element it was for.
        if (validators.get(phase) == null) {
            DataModelSchemas schemas = new DataModelSchemas(getXmlElementProvider());
            validators.put(phase, (phase == 0 ? schemas.olderSchema() : schemas.fullSchema()).newValidator());
        }
        return validators.get(phase);
    }

    /**
     * Returns the phase whose validator checks this element: 0 (the older data model's schema) for an element of the
     * older data model, whose classes lie outside the newer model's packages, and the proposal phase otherwise.
     *
     * @return the phase of the validator
     */
    private int validatorPhase() {
        return Arrays.asList(proposalDataModelContext()).contains(getClass().getPackage().getName()) ? getProposalPhase() : 0;
    }

    /**
     * Indicates if the XML corresponding to this element is valid according to the strict schema.
     * 
     * @return true if there are no problems and false otherwise
     * @throws ContentNodeException a problem with the underlying model
     */
    public boolean isStrictlyValid() throws ContentNodeException {
        return isValid(SchemaType.STRICT);
    }

    /**
     * Returns the warnings from the latest schema validation of the validator for this element's phase.
     * 
     * @return the list of warnings
     */
    public List<XmlValidationException> getWarnings() {
        return validator(validatorPhase()).getWarnings();
    }

    /**
     * Returns the non-schema warnings of this element. If they haven't been collected yet, they are collected first.
     * 
     * @return an unmodifiable map of warning ids to warning messages
     */
    public Map<String, String> getNonSchemaWarnings() {
        if (nonSchemaWarnings == null) {
            nonSchemaWarnings = new HashMap<>();
            collectWarnings();
        }
        // The returned map is a read-only view of the live map, so later warning updates change
        // what the caller sees.
        return Collections.unmodifiableMap(nonSchemaWarnings);
    }

    /**
     * Returns the non-schema warning for the specified id.
     * 
     * @param id the ID
     * @return the warning message, or null if no warning exists for the ID
     */
    public String getNonSchemaWarning(String id) {
        return getNonSchemaWarnings().get(id);
    }

    /**
     * Returns the errors from the latest schema validation of the validator for this element's phase.
     * 
     * @return the list of errors
     */
    public List<XmlValidationException> getErrors() {
        return validator(validatorPhase()).getErrors();
    }

    /**
     * Returns the fatal errors from the latest schema validation of the validator for this element's phase.
     * 
     * @return the list of fatal errors
     */
    public List<XmlValidationException> getFatalErrors() {
        return validator(validatorPhase()).getFatalErrors();
    }

    /* ----------------------------------------------------------------------- */
    /* --- Event methods ---------------------------------------------------- */
    /* ----------------------------------------------------------------------- */

    public void addElementChangeListener(ElementChangeListener listener, ElementListenerTarget target) {
        elementChangeSupport.addElementChangeListener(listener);
        addToTargetMap(listener, target);
    }

    public void removeElementChangeListener(ElementChangeListener listener, ElementListenerTarget target) {
        if (listener == null) {
            return;
        }
        elementChangeSupport.removeElementChangeListener(listener);
        removeFromTargetMap(listener, target);
    }

    public void addCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target) {
        completenessChangeListeners.add(listener);
        addToTargetMap(listener, target);
    }

    public void removeCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target) {
        completenessChangeListeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    public void addDescendantChangeListener(DescendantChangeListener listener, ElementListenerTarget target) {
        descendantChangeListeners.add(listener);
        addToTargetMap(listener, target);
    }

    public void removeDescendantChangeListener(DescendantChangeListener listener, ElementListenerTarget target) {
        descendantChangeListeners.remove(listener);
        removeFromTargetMap(listener, target);
    }

    public static void addGlobalCompletenessChangeListener(CompletenessChangeListener listener,
            ElementListenerTarget target) {
        globalCompletenessChangeListeners.add(listener);
        addToGlobalTargetMap(listener, target);
    }

    public static void removeGlobalCompletenessChangeListener(CompletenessChangeListener listener,
            ElementListenerTarget target) {
        globalCompletenessChangeListeners.remove(listener);
        removeFromGlobalTargetMap(listener, target);
    }

    public static void removeListeners(ListenerTargetUse targetUse) {
        // The method works on copies of the key sets and lists, because the remove methods below
        // change the maps being iterated. Attachment listeners are removed only from attachment
        // containers.
        Set<ElementListenerTarget> allTargets = new HashSet<>();
        allTargets.addAll(targetMap.keySet());
        for (ElementListenerTarget target : allTargets) {
            if (targetUse.isInUse(target)) {
                continue;
            }
            Set<XmlElement> allElements = new HashSet<>();
            allElements.addAll(targetMap.get(target).keySet());
            for (XmlElement element : allElements) {
                List<EventListener> allListeners = new ArrayList<>();
                allListeners.addAll(targetMap.get(target).get(element));
                for (EventListener listener : allListeners) {
                    if (listener instanceof ElementChangeListener) {
                        element.removeElementChangeListener((ElementChangeListener) listener, target);
                    } else if (listener instanceof DescendantChangeListener) {
                        element.removeDescendantChangeListener((DescendantChangeListener) listener, target);
                    } else if (listener instanceof CompletenessChangeListener) {
                        element.removeCompletenessChangeListener((CompletenessChangeListener) listener, target);
                    } else if (listener instanceof WarningListener) {
                        element.removeWarningListener((WarningListener) listener, target);
                    } else if ((listener instanceof AttachmentUpdateListener) && (element instanceof AttachmentContainer)) {
                        ((AttachmentContainer) element).removeAttachmentUpdateListener((AttachmentUpdateListener) listener, target);
                    }
                }
            }
        }
        Set<ElementListenerTarget> allGlobalTargets = new HashSet<>();
        allGlobalTargets.addAll(globalTargetMap.keySet());
        for (ElementListenerTarget target : allGlobalTargets) {
            if (targetUse.isInUse(target)) {
                continue;
            }
            List<EventListener> allListeners = new ArrayList<>();
            allListeners.addAll(globalTargetMap.get(target));
            for (EventListener listener : allListeners) {
                if (listener instanceof GlobalChangeListener) {
                    removeGlobalChangeListener((GlobalChangeListener) listener, target);
                } else if (listener instanceof CompletenessChangeListener) {
                    removeGlobalCompletenessChangeListener((CompletenessChangeListener) listener, target);
                }
            }
        }
    }

    /* ----------------------------------------------------------------------- */
    /* --- Mutability methods ----------------------------------------------- */
    /* ----------------------------------------------------------------------- */
    
    // The setProperty methods use the setter methods found by setterMethod(String, String), and the getProperty method
    // uses the getter methods returned by getterMethods().
    
    /**
     * Sets a property to a new value through its validating setter method. The value is converted to the parameter
     * type of the setter method first.
     * 
     * @param propertyName the name of the property
     * @param value the new value
     * @throws InvalidValueException the value couldn't be assigned
     * @throws ParseException the value couldn't be converted, since it has an incorrect format
     * @throws IllegalArgumentException the property name is an empty string
     */
    public void setProperty(String propertyName, Object value) throws InvalidValueException {
        if (propertyName.equals("")) {
            throw new IllegalArgumentException("The property name must be a non-empty string.");
        }
        Method setterMethod = setterMethod(propertyName, "validating");
        Class<?> argumentType = setterMethod.getParameterTypes()[0];
        try {
            setterMethod.invoke(this, TypeConverter.convert(value, argumentType));
        } catch (ParseException pe) {
            throw new ParseException(pe.getParsedValue(), pe);
        } catch (Exception exception) {
            throw new InvalidValueException(exception);
        }
    }

    /**
     * Sets a property to a new value through its non-validating setter method. Except for the validation, this method
     * behaves the same as the setProperty(String,Object) method.
     * 
     * @param propertyName the name of the property
     * @param value the new value
     * @throws InvalidValueException the value couldn't be assigned
     * @throws ParseException the value couldn't be converted, since it has an incorrect format
     * @throws IllegalArgumentException the property name is an empty string
     * @see #setProperty(String, Object)
     */
    public void setPropertyNoValidation(String propertyName, Object value) throws InvalidValueException {
        if (propertyName.equals("")) {
            throw new IllegalArgumentException("The property name must be a non-empty string.");
        }
        Method setterMethod = setterMethod(propertyName, "non-validating");
        Class<?> argumentType = setterMethod.getParameterTypes()[0];
        try {
            setterMethod.invoke(this, TypeConverter.convert(value, argumentType));
        } catch (ParseException pe) {
            throw new ParseException(pe.getParsedValue(), pe);
        } catch (Exception exception) {
            throw new InvalidValueException(exception);
        }
    }

    /**
     * Returns the value of a property using its getter method.
     * 
     * @param propertyName the name of the property
     * @return the value of the property
     * @throws IllegalArgumentException if the propertyName is an empty string
     */
    public Object getProperty(String propertyName) {
        if (propertyName.equals("")) {
            throw new IllegalArgumentException("The property name must be a non-empty string.");
        }
        char firstLetter = propertyName.charAt(0);
        if ((firstLetter >= 'a') && (firstLetter <= 'z')) {
            firstLetter -= 32;
            propertyName = firstLetter + propertyName.substring(1);
        }
        try {
            // A name without a getter yields a null method, and the resulting exception is wrapped
            // in a ContentNodeException.
            Method getterMethod = getterMethods().get(propertyName);
            return getterMethod.invoke(this);
        } catch (Exception exception) {
            throw new ContentNodeException(exception);
        }
    }

    /**
     * Returns true if this instance has the property with the given name, i.e. if a getter method exists for this name.
     * 
     * @param propertyName the name of the property
     * @return true if the property exists
     * @throws IllegalArgumentException if the value of the propertyName String is empty
     */
    public boolean hasProperty(String propertyName) {
        if (propertyName.equals("")) {
            throw new IllegalArgumentException("The property name must be a non-empty string.");
        }
        char firstLetter = propertyName.charAt(0);
        if ((firstLetter >= 'a') && (firstLetter <= 'z')) {
            firstLetter -= 32;
            propertyName = firstLetter + propertyName.substring(1);
        }
        return getterMethods().get(propertyName) != null;
    }

    /**
     * Retrieves the getter method for the provided property name (with the first character uppercase).
     * 
     * @param propertyName the name of the property
     * @return the getter method for the provided property name
     * @throws NoSuchMethodException if the method doesn't exist
     */
    public Method getGetterMethod(String propertyName) throws NoSuchMethodException {
        // Only the exact key is accepted; unlike getterMethod(String, Class), there is no
        // case-insensitive fallback.
        Method getterMethod = getterMethods().get(propertyName);
        if (getterMethod != null) {
            return getterMethod;
        }
        throw new NoSuchMethodException("The property " + propertyName + " doesn't exist.");
    }

    /* ----------------------------------------------------------------------- */
    /* --- Initialisation methods ------------------------------------------ */
    /* ----------------------------------------------------------------------- */

    /**
     * Adds a getter method to a map and list of getter methods, and its element name to a list of element names.
     * 
     * @param getterMethodMap map containing the getter methods
     * @param getterMethods list of getter methods
     * @param elementNames list of element names
     * @param contentNodeClass the class of the XmlElement with the getter method
     * @param getterMethodName the name of the getter method to be added
     * @throws ContentNodeException if the name is no getter name or no method can be found for the provided class and
     *         method name
     */
    protected static void addGetterMethod(Map<String, Method> getterMethodMap, List<Method> getterMethods,
            List<String> elementNames, Class<? extends XmlElement> contentNodeClass, String getterMethodName) {
        // Example: "isHidden" gives the element name "Hidden". The method is looked up with
        // getMethod, so public inherited methods qualify. The three collections are updated only
        // when the method exists.
        int prefixLength = -1;
        if (getterMethodName.startsWith("get")) {
            prefixLength = 3;
        } else if (getterMethodName.startsWith("is")) {
            prefixLength = 2;
        }
        if (prefixLength == -1) {
            throw new ContentNodeException(getterMethodName + " is no getter method.");
        }
        String elementName = getterMethodName.substring(prefixLength);
        try {
            Method getterMethod = contentNodeClass.getMethod(getterMethodName);
            getterMethodMap.put(elementName, getterMethod);
            elementNames.add(elementName);
            getterMethods.add(getterMethod);
        } catch (NoSuchMethodException nsme) {
            throw new ContentNodeException(nsme);
        }
    }

    /**
     * Returns the minimum occurrence of the child element with the provided name, as given by its schema constraints.
     * If no minOccurs constraint is defined, 1 is returned.
     * 
     * @param elementName the name of the element whose minimum occurrence should be returned
     * @return the minimum occurrence of the corresponding element name
     */
    public int getMinOccurs(String elementName) {
        // A missing constraint means a minimum of 1, i.e. the child is required. A non-numeric
        // value throws a NumberFormatException.
        if (schemaConstraints().get(elementName) == null) {
            return 1;
        }
        String minOccursString = schemaConstraints().get(elementName).get("minOccurs");
        if (minOccursString == null) {
            return 1;
        }
        return Integer.parseInt(minOccursString);
    }

    /**
     * Returns the maximum occurrence of the child element with the provided name, as given by its schema constraints.
     * If no maxOccurs constraint is defined, 1 is returned, and an unbounded occurrence is given as Integer.MAX_VALUE.
     * 
     * @param elementName the name of the element whose maximum occurrence should be returned
     * @return the maximum occurrence of the corresponding element name
     */
    public int getMaxOccurs(String elementName) {
        if (schemaConstraints().get(elementName) == null) {
            return 1;
        }
        String maxOccursString = schemaConstraints().get(elementName).get("maxOccurs");
        if (maxOccursString == null) {
            return 1;
        }
        // Any value ending in "unbounded" maps to Integer.MAX_VALUE; "3" gives 3.
        return maxOccursString.endsWith("unbounded") ? Integer.MAX_VALUE : Integer.parseInt(maxOccursString);
    }

    /**
     * Adds a restriction (such as the length, maximum value, minimum value or pattern) to a map of restrictions.
     * 
     * @param restrictionsMap the map to which the restriction should be added
     * @param contentNodeName the content node name
     * @param restrictionType the type of the restriction (e.g. "maxLength")
     * @param restrictionValue the value of the restriction (e.g. "60000")
     */
    protected static void addRestriction(Map<String, Map<String, String>> restrictionsMap, String contentNodeName,
            String restrictionType, String restrictionValue) {
        Map<String, String> restrictions = restrictionsMap.get(contentNodeName);
        if (restrictions == null) {
            // The inner maps are Hashtables, so a null type or value throws a
            // NullPointerException. An existing entry for the same restriction type is
            // overwritten.
            restrictions = new Hashtable<>();
            restrictionsMap.put(contentNodeName, restrictions);
        }
        restrictionsMap.get(contentNodeName).put(restrictionType, restrictionValue);
    }

    /**
     * Indicates if the provided XSD-generated element type is an instrument configuration or not.
     * 
     * @param elementType the type of the element
     * @return true if the type corresponds to an instrument configuration and false otherwise
     */
    public static boolean isInstrumentConfiguration(Class<? extends XmlElement> elementType) {
        // The test uses the simple name only, ignoring case and package, so any class named
        // Salticam or Rss qualifies.
        return elementType.getSimpleName().equalsIgnoreCase("Salticam")
                || elementType.getSimpleName().equalsIgnoreCase("Rss");
    }

    /**
     * Indicates if this element or one of its ancestors is of the given type (using isInstance()).
     * 
     * @param type the type to be checked
     * @return true if this element or an ancestor has the given type and false otherwise
     */
    public boolean isSelfOrAncestorOfType(Class<?> type) {
        // Unlike ancestor(Class), this includes the element itself.
        for (XmlElement ancestor = this; ancestor != null; ancestor = ancestor.getParent()) {
            if (type.isInstance(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Describes the first mismatch found by differenceTo. The parent class is the class of the
     * element whose child differs, and either value may be null when only one side has a value.
     */
    public static class Difference {
        private Class<?> parentClass;
        private String elementName;
        private Object firstValue;
        private Object secondValue;

        public Difference(Class<?> parentClass, String elementName, Object firstValue, Object secondValue) {
            this.parentClass = parentClass;
            this.elementName = elementName;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        public Class<?> getParentClass() {
            return parentClass;
        }
        
        public String getElementName() {
            return elementName;
        }

        public Object getFirstValue() {
            return firstValue;
        }

        public Object getSecondValue() {
            return secondValue;
        }
    }

}
