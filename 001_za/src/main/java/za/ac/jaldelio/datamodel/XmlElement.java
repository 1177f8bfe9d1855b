package za.ac.jaldelio.datamodel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.transform.stream.StreamSource;

import za.ac.jaldelio.datamodel.transfer.xml.DataTransfer;
import za.ac.jaldelio.pipt.common.Phase2ElementAccess;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.ProposalReferenceHandler;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlConverterFactory;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeEvent;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeListener;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.rss.datamodel.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPolarimetry;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Base of all data-model elements. Each element knows its parent, the references pointing at it
 * and its completeness state. Changes go through nodeChanged, which keeps parents, references,
 * completeness, observing times and warnings in step.
 */
public abstract class XmlElement implements ElementListenerTarget
{
	private final int elementId;

	@XmlTransient
	private XmlElement parent;

	@XmlTransient
	private Set<Reference> references = new HashSet<Reference>(1);

	/**
	 * Static reflection caches are keyed by the concrete class, filled on first use and never
	 * evicted.
	 */
	private static Map<Class<?>, List<String>> elementsMap = new HashMap<Class<?>, List<String>>();

	private static Map<Class<?>, Map<String, Map<String, String>>> schemaConstraintsMap = new HashMap<Class<?>, Map<String, Map<String, String>>>();

	private static Map<Class<?>, Map<String, Method>> getterMethodsMap = new HashMap<Class<?>, Map<String, Method>>();

	private static Map<Class<?>, Map<String, List<Enum<?>>>> enumConstantsMap = new HashMap<Class<?>, Map<String, List<Enum<?>>>>();

	private static Map<Class<?>, Method> nameGetters = new HashMap<Class<?>, Method>();

	@XmlTransient
	private static boolean debugMode;

	@XmlTransient
	private static XmlElementProvider xmlElementProvider;

	@XmlTransient
	private static Map<Integer, Validator> validators = new HashMap<Integer, Validator>();

	/**
	 * Null until warnings are first collected.
	 */
	@XmlTransient
	protected Map<String, String> nonSchemaWarnings;

	@XmlTransient
	private ElementChangeSupport elementChangeSupport;

	@XmlTransient
	private static int idCounter = 0;

	/**
	 * A nesting counter rather than a flag; see setAlwaysUnsafe.
	 */
	@XmlTransient
	private static int alwaysUnsafe = 0;

	/**
	 * When false, nodeChanged returns before firing events and updating completeness.
	 */
	@XmlTransient
	private boolean useChangeNotifications = true;

	@XmlTransient
	private static List<GlobalChangeListener> globalChangeListeners = new ArrayList<GlobalChangeListener>();

	@XmlTransient
	private List<CompletenessChangeListener> completenessChangeListeners = new ArrayList<CompletenessChangeListener>();

	@XmlTransient
	private List<DescendantChangeListener> descendantChangeListeners = new ArrayList<DescendantChangeListener>();

	@XmlTransient
	private List<WarningListener> warningListeners = new ArrayList<WarningListener>();

	@XmlTransient
	private static List<CompletenessChangeListener> globalCompletenessChangeListeners = new ArrayList<CompletenessChangeListener>();

	/**
	 * Maps target to element to the listeners registered on that element for that target.
	 */
	@XmlTransient
	private static Map<ElementListenerTarget, Map<XmlElement, List<EventListener>>> targetMap = new HashMap<ElementListenerTarget, Map<XmlElement, List<EventListener>>>();

	@XmlTransient
	private static Map<ElementListenerTarget, List<EventListener>> globalTargetMap = new HashMap<ElementListenerTarget, List<EventListener>>();

	@XmlTransient
	private static boolean fragment = false;

	@XmlTransient
	private static boolean instanceCreated = false;

	@XmlTransient
	private String xmlElementName;

	/**
	 * Consulted only on the topmost element or the nearest Proposal; see referenceHandler().
	 */
	@XmlTransient
	private ReferenceHandler referenceHandler;

	/**
	 * The last computed state; checkCompleteness fires an event only when it changes.
	 */
	@XmlTransient
	private boolean xmlElementComplete;

	@XmlTransient
	private static ProposalDirectorySupplier proposalDirectorySupplier = new DefaultProposalDirectorySupplier();

	public final static String SHARED_DATA_MODEL_CONTEXT = "za.ac.jaldelio.shared.datamodel.xml";

	private final static String PROPOSAL_DATA_MODEL_PACKAGE = "za.ac.jaldelio.proposal.datamodel";

	public final static String DATATRANSFER_DATA_MODEL_CONTEXT = "za.ac.jaldelio.datamodel.transfer.xml";

	/**
	 * Sets the value of a child. A ref attribute cannot be set to null.
	 * 
	 * @param setterMethodName
	 *            The name of the setter method used to set the child (e.g. "setTargetCoords" or "_setTargetCoords")
	 * @param elementClass
	 *            The class of the child which is to be set
	 * @param oldValue
	 *            The old child which is being overwritten
	 * @param newValue
	 *            The new child which is now inserted
	 * @param validate
	 *            If true, the element is validated. If the validation fails, the old value (which is passed to this method) is restored.
	 * @throws InvalidValueException
	 *             If the child cannot be modified due to an invalid value resulting from the modification of the child
	 */
	protected void assignValue(String setterMethodName, Class<?> elementClass, Object oldValue, Object newValue, boolean validate)
	{
		// if the new value is equal to the old value, return
		if ((newValue != null && newValue.equals(oldValue)) || (newValue == null && oldValue == null)) { return; }
		InvalidValueException validationException = null;
		String elementName = setterMethodName.startsWith("_") ? setterMethodName.substring(4) // starts with "_set", which has length 4
				: setterMethodName.substring(3); // starts with "set", which has length 3
		// A null Ref is refused. The exception is only recorded here: the setter still runs, and
		// the old value is put back before the exception is thrown.
		if (elementName.equals("Ref") && newValue == null)
		{
			validationException = new InvalidValueException(new NullPointerException("A ref attribute cannot be set to null"));
		}
		// if the given XmlElement is a new one, assign the element name
		if (newValue instanceof XmlElement)
		{
			((XmlElement) newValue).assignXmlElementName(elementName);
		}
		try
		{
			// The setter is looked up with the declared element class, not the runtime class of
			// newValue, so an instance of a subclass still finds it.
			Method setterMethod = this.getClass().getMethod(setterMethodName, elementClass);
			setterMethod.invoke(this, newValue);
			// Validation is skipped entirely while the always-unsafe counter is above zero, and
			// the new value then stays in place.
			if (validate && !isAlwaysUnsafe())
			{
				try
				{
					// Schema validation is lenient and runs on the copy from elementToValidate.
					// Non-schema checks then run on this element and all its ancestors, including
					// ancestors reached through references.
					this.elementToValidate(newValue, elementName).validate(SchemaType.LENIENT);
					this.performNonSchemaCheckingOnSelfAndAncestors();
				} catch (NonSchemaValidationException nsve)
				{
					if (nsve.isFatal())
					{
						// only fatal non-schema errors prevent the change
						validationException = new InvalidValueException(nsve);
					}
				} catch (InvalidValueException ive)
				{
					validationException = ive;
				}
			}
			// The rollback uses the same setter. nodeChanged is only reached after a successful
			// assignment, so a refused change produces no change processing here.
			if (validationException != null)
			{
				setterMethod.invoke(this, oldValue); // undoes setting of the new value
			}
		} catch (Exception exception)
		{
			throw new IllegalArgumentException("Couldn't assign value", exception);
		}
		// The validation failure is thrown outside the reflective try block. Callers therefore get
		// the InvalidValueException itself, not the IllegalArgumentException used for reflective
		// failures.
		if (validationException != null)
		{
			throw validationException;
		}
		// element references of calibration setups are reported as the "Element" child with index 0
		if (this instanceof CalibrationSetup && (oldValue instanceof ElementReference || newValue instanceof ElementReference))
		{
			nodeChanged("Element", 0, oldValue, newValue);
		}
		else
		{
			nodeChanged(elementName, -1, oldValue, newValue); // -1 means that index is not used (no array)
		}
	}

	/**
	 * Creates a copy of this XmlElement with the changed child assigned and returns the copy, or, for member classes, the corresponding copy of the first ancestor which is no member class. This
	 * element is suitable for validating the changed child.
	 */
	private XmlElement elementToValidate(Object changedElement, String changedElementName)
	{
		try
		{
			// Instruments are validated as part of this element
			if (changedElement instanceof Instrument) { return this; }
			// The check runs on a new instance of the same class created with Class.newInstance.
			// None of this element's other children are copied into it; only the changed child is.
			XmlElement element = (XmlElement) this.getClass().newInstance();
			Method method = getGetterMethod(changedElementName);
			if (!method.getReturnType().equals(XmlElementList.class))
			{
				// Single-valued children are set on the copy through the just-setting variant of
				// the setter ("_set" prefix).
				element.setterMethod(changedElementName, "just-setting").invoke(element, changedElement);
			}
			else
			{
				// For list properties the changed value isn't used. The copy receives every item
				// currently in this element's list, in the same order.
				XmlElementList originalElementList = (XmlElementList) method.invoke(this);
				XmlElementList elementList = (XmlElementList) method.invoke(element);
				for (int i = 0; i < originalElementList.size(); i++)
				{
					elementList._add(i, originalElementList.get(i));
				}
			}
			XmlElement ancestor = element;
			for (XmlElement originalAncestor = this; (originalAncestor.getParent() != null && ancestor.getClass().isMemberClass()); originalAncestor = originalAncestor
					.getParent(), ancestor = originalAncestor.elementToValidate(ancestor, ancestor.getClass().getSimpleName())) ;
			return ancestor;
		} catch (Exception exception)
		{
			// for improved robustness, the method doesn't throw an exception
			return this;
		}
	}

	protected void init()
	{
		// Every parameterless getter of the superclass that returns an XmlElementList is called
		// once and its result discarded. A failure in any of them aborts init.
		Method[] methods = (this.getClass().getSuperclass() != null) ? this.getClass().getSuperclass().getMethods() : new Method[0];
		for (Method method : methods)
		{
			if (method.getReturnType().equals(XmlElementList.class) && method.getParameterTypes().length == 0)
			{
				try
				{
					method.invoke(this);
				} catch (Exception exception)
				{
					throw new RuntimeException(exception);
				}
			}
		}
		// DataTransfer elements get their own handler type; every other element gets a
		// ProposalReferenceHandler. Only the handler of the nearest Proposal or the root is
		// consulted, see referenceHandler().
		referenceHandler = !(this instanceof DataTransfer) ? new ProposalReferenceHandler(this) : new DataTransfer.DataTransferReferenceHandler((DataTransfer) this);
	}

	/**
	 * This method needs to execute after instance creation, so that custom init methods can be called. The implementation of this method is in class XmlElement, so that instances of XmlElement
	 * and inheriting classes created reflectively through calls of the <code>newInstance()</code> methods will call this method.
	 */
	void onCreationCompleted()
	{
		// Notifications are off while defaults and custom initialisation set values, so
		// nodeChanged fires no events and skips completeness and warning updates. Afterwards the
		// flag is set to true even if a step throws, whatever its earlier value was.
		useChangeNotifications = false;
		try
		{
			// Defaults come first so completenessInit counts them, and customInit runs last so it
			// sees both.
			assignDefaultAndFixedValues();
			completenessInit();
			customInit();
		} finally
		{
			useChangeNotifications = true;
		}
	}

	private void completenessInit()
	{
		// Children are initialised first, so checkCompleteness below sees their final states.
		for (String childElementName : elements())
		{
			try
			{
				Method getterMethod = getGetterMethod(childElementName);
				Object childElement = getterMethod.invoke(this);
				if (childElement instanceof JAXBElement)
				{
					childElement = ((JAXBElement) childElement).getValue();
				}
				if (childElement instanceof XmlElement)
				{
					((XmlElement) childElement).completenessInit();
				}
				else if (childElement instanceof XmlElementList)
				{
					for (Object item : (XmlElementList) childElement)
					{
						if (item instanceof JAXBElement)
						{
							item = ((JAXBElement) item).getValue();
						}
						if (item instanceof XmlElement)
						{
							((XmlElement) item).completenessInit();
						}
					}
				}
			} catch (Exception e)
			{
				throw new RuntimeException("Couldn't set completeness state: " + e.getMessage(), e);
			}
		}
		checkCompleteness();
	}

	protected void customInit()
	{
	}

	@Override
	public Object getTargetComponent()
	{
		return this;
	}

	public static boolean isDebugMode()
	{
		return debugMode;
	}

	public static void setDebugMode(boolean debugMode)
	{
		XmlElement.debugMode = debugMode;
	}

	/**
	 * Deletes a child (content node). If no suitable setter or list getter method exists for the child, nothing happens.
	 * 
	 * @param child
	 *            The child to be deleted
	 */
	private void remove(XmlElement child)
	{
		// A reference is removed under the name of the class it points to, since the setter or
		// list getter is named after that class. The list match itself still compares against the
		// reference.
		XmlElement referenced = (child instanceof Reference) ? referenceHandler().get((Reference) child) : child;
		String className = referenced.getClass().getSimpleName();
		Class<?> elementClass = child.getClass();
		// instruments are stored in an "Any" property of type Object
		if (referenced instanceof Instrument)
		{
			className = "Any";
			elementClass = Object.class;
		}
		Method method = null;
		boolean setterMethodFound = false;
		try
		{
			// A single-valued setter is tried first. Only if none exists is a list getter used,
			// and a getter returning anything other than XmlElementList makes this a no-op.
			method = this.getClass().getMethod("set" + className, elementClass);
			setterMethodFound = true;
		} catch (NoSuchMethodException nsme)
		{
		}
		if (method == null)
		{
			try
			{
				method = this.getClass().getMethod("get" + className);
			} catch (NoSuchMethodException nsme)
			{
			}
			if ((method != null) && !method.getReturnType().equals(XmlElementList.class)) { return; }
		}
		if (method == null) { return; }
		try
		{
			if (!setterMethodFound)
			{
				XmlElementList<?> elements = (XmlElementList<?>) method.invoke(this);
				Object removedItem = null;
				// Only the first matching item is removed. Items wrapped in JAXBElement are
				// compared by their value.
				for (Object item : elements)
				{
					boolean equalToChild = (item instanceof JAXBElement) ? (((JAXBElement) item).getValue()).equals(child) : item.equals(child);
					if (equalToChild)
					{
						removedItem = item;
						break;
					}
				}
				elements.remove(removedItem);
			}
			else
			{
				// A single-valued child is cleared through its normal setter with null.
				method.invoke(this, new Object[]
				{ null });
			}
		} catch (Exception exception)
		{
			throw new ContentNodeException("Couldn't remove child: " + child, exception);
		}
	}

	/**
	 * @return The set of all other data model elements which refer to this element. If this element is of a type which cannot be referred to, an empty set is returned.
	 */
	public Set<Reference> getReferences()
	{
		return Collections.unmodifiableSet(references);
	}

	/**
	 * Adds a new reference to the list of references of this element, provided this element is referenceable.
	 */
	public void addReference(Reference reference)
	{
		// Non-referenceable elements ignore the call. The reference's ref is rewritten to this
		// element's id if it differs, and a reference already in the set isn't added twice.
		if (this instanceof Referenceable)
		{
			String id = ((Referenceable) this).getId();
			if ((reference.getRef() == null) || !reference.getRef().equals(id))
			{
				reference._setRef(id); // this doesn't create an infinite loop
			}
			references.add(reference);
			reference.setReferencedLast(this);
		}
	}

	/**
	 * Removes a reference to this element. If no references remain and this element is no Target, Investigator or Block, it is removed from its parent.
	 */
	public void removeReference(Reference reference)
	{
		references.remove(reference);
		// Targets, Investigators and Blocks stay in the tree without referrers. Any other element
		// is detached from its parent once its last referrer is gone.
		if ((references.size() == 0) && !(this instanceof Target) && !(this instanceof Investigator) && !(this instanceof Block) && (parent != null))
		{
			parent.remove(this);
		}
	}

	public void updateReferences()
	{
		if (this instanceof Referenceable)
		{
			for (Reference reference : references)
			{
				reference.setRef(((Referenceable) this).getId());
			}
		}
	}

	/**
	 * Sets the XML element name of this element. The name is set automatically when the element is assigned as a child value; this method allows clients to set it for elements added otherwise.
	 * 
	 * @param name
	 */
	public void assignXmlElementName(String name)
	{
		xmlElementName = name;
	}

	public void notifyOfCompletenessState(String childElement, boolean completenessState)
	{
		CompletenessChangeEvent event = new CompletenessChangeEvent(this, childElement, completenessState);
		for (CompletenessChangeListener listener : completenessChangeListeners)
		{
			listener.completenessChanged(event);
		}
		for (CompletenessChangeListener listener : globalCompletenessChangeListeners)
		{
			listener.completenessChanged(event);
		}
	}

	public String getXmlElementName()
	{
		return xmlElementName;
	}

	/**
	 * Needs to be called in (implementation) constructors of all inheriting elements.
	 */
	protected XmlElement()
	{
		instanceCreated = true;
		// Ids come from one static counter starting at 0, in creation order, shared by all element
		// types.
		elementId = idCounter++;
		elementChangeSupport = ElementChangeSupport.getInstance();
	}

	public static XmlElement toXmlElement(Object o)
	{
		if (o instanceof XmlElement) { return (XmlElement) o; }
		if (o instanceof JAXBElement) { return (XmlElement) ((JAXBElement) o).getValue(); }
		// Anything else, null included, throws.
		throw new IllegalArgumentException("Cannot convert object to an XmlElement: " + o);
	}

	/**
	 * @return The proposal phase (1, 2 etc.) to which this element belongs, or <code>-1</code> if this element doesn't belong to a data model for one of the phases.
	 */
	public int getProposalPhase()
	{
		return -1;
	}

	/**
	 * @return The XML element provider applying to this element
	 */
	public static XmlElementProvider getXmlElementProvider()
	{
		// Without a provider set, an XmlElementsFromSelfProvider is created on first use and kept.
		if (xmlElementProvider == null)
		{
			xmlElementProvider = new XmlElementsFromSelfProvider();
		}
		return xmlElementProvider;
	}

	/**
	 * Copies this element, using default names. If copyAttachments is true, the attachment files of the original element (including those of all descendants and recursively referenced
	 * XmlElements) are assigned to the corresponding attachments of the copy.
	 *
	 * @throws IllegalArgumentException
	 *             If a variable can't be set
	 * @throws IOException
	 *             If the copies of the attachments can't be created
	 */
	public XmlElement copy(boolean copyAttachments) throws IllegalArgumentException, IOException
	{
		// No proposal directory, no copied targets, default names.
		return copy(copyAttachments, null, false, true);
	}

	public XmlElement copy(boolean copyAttachments, File proposalDir, boolean copyTargets, boolean useDefaultName) throws IllegalArgumentException, IOException
	{
		XmlElement copy;
		try
		{
			Collection<XmlElement> collection = referenceHandler().allReferenceableElements();
			XmlElement[] referencedElements = collection.toArray(new XmlElement[collection.size()]);
			// The copy is made by marshalling to XML and unmarshalling. All referenceable elements
			// known to this tree's handler are passed to the unmarshaller.
			ByteArrayInputStream xml = new ByteArrayInputStream(this.marshal().getBytes("UTF-8"));
			// unmarshal runs onCreationCompleted on every element of the copy and marks a
			// resulting proposal as unchanged.
			copy = unmarshal(xml, false, this.getProposalPhase(), this.getClass(), copyTargets, referencedElements);
			copy.referenceHandler.setReplacingIdsInNextMove(true);
			// The copy's own id is cleared so it doesn't carry the original's id.
			if (copy instanceof Referenceable)
			{
				((Referenceable) copy)._setId(null);
			}
			if (useDefaultName)
			{
				applyDefaultNames(copy);
			}
			Iterator<XmlElement> descendants = copy.descendants(true);
			while (descendants.hasNext())
			{
				XmlElement descendant = descendants.next();
				// Every copied block and pool loses its code before a new one is generated, so the
				// new code is made while the copy holds none.
				if (descendant instanceof Block)
				{
					((Block) descendant).setBlockCode(null);
					((Block) descendant).setBlockCode(UniqueCodeGenerator.uniqueCode(descendant, "getBlockCode"));
				}
				else if (descendant instanceof Pool)
				{
					((Pool) descendant).setPoolCode(null);
					((Pool) descendant).setPoolCode(UniqueCodeGenerator.uniqueCode(descendant, "getPoolCode"));
				}
			}
		} catch (UnsupportedEncodingException uee)
		{
			// An exception cannot be thrown, because UTF-8 is a supported encoding
			throw new ContentNodeException("The encoding UTF-8 is not supported.", uee);
		}
		if (copyAttachments)
		{
			List<Attachment> sourceAttachmentsList = new ArrayList<>();
			findAttachments(sourceAttachmentsList, referenceHandler());
			// Source attachments are keyed by their data-model path. Attachments without a path or
			// file are left out, and for a repeated path the last one wins.
			Map<String, File> sourceAttachments = new HashMap<>();
			for (Attachment attachment : sourceAttachmentsList)
			{
				String path = attachment.getAttachmentFilePathFromDataModel();
				if ((path != null) && (attachment.getAttachmentFile() != null))
				{
					sourceAttachments.put(path, attachment.getAttachmentFile().getAbsoluteFile());
				}
			}
			List<Attachment> targetAttachmentsList = new ArrayList<>();
			copy.findAttachments(targetAttachmentsList, copy.referenceHandler());
			for (Attachment attachment : targetAttachmentsList)
			{
				String path = attachment.getAttachmentFilePathFromDataModel();
				if (path != null)
				{
					// A copied attachment takes over the original's file only when its path
					// matches; others are left as the copy made them.
					File attachmentFile = sourceAttachments.get(path);
					if (attachmentFile != null)
					{
						try
						{
							// The proposal directory is set only for the update and cleared
							// afterwards, even if the update fails.
							attachment.setProposalDir(proposalDir);
							attachment.updateAttachmentFile(attachmentFile);
						} finally
						{
							attachment.setProposalDir(null);
						}
					}
				}
			}
		}
		return copy;
	}

	private void applyDefaultNames(XmlElement element)
	{
		Iterator<XmlElement> descendants = element.descendants(true);
		while (descendants.hasNext())
		{
			XmlElement descendantOrSelf = descendants.next();
			// Referenced elements are renamed as well, resolved through the handler of the element
			// passed in. Targets lose their name; other Named elements get "[SimpleClassName]",
			// e.g. "[Block]".
			if (descendantOrSelf instanceof Reference)
			{
				XmlElement referenced = element.referenceHandler().get((Reference) descendantOrSelf);
				if (referenced != null)
				{
					applyDefaultNames(referenced);
				}
			}
			if (descendantOrSelf instanceof Target)
			{
				((Target) descendantOrSelf).setName(null);
			}
			else if (descendantOrSelf instanceof Named)
			{
				((Named) descendantOrSelf).setName(defaultName(descendantOrSelf));
			}
		}
	}

	/**
	 * Creates a new instance of the given implementation class of XmlElement. The constructor of XmlElement is called, and thus analogous initialization as done by default constructors. After that
	 * the <code>onCreationCompleted()</code> method is called, so that instances created by using this method are completely initialized in the same way as those instantiated through non-reflective
	 * means.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends XmlElement> T newInstance(Class<T> type)
	{
		T instance;
		try
		{
			instance = (T) type.newInstance();
		} catch (Exception exception)
		{
			throw new ContentNodeException("No instance of " + type + " could be created.", exception);
		}
		// Runs after all constructors have completed, so subclass fields are initialised when
		// defaults and customInit run.
		instance.onCreationCompleted();
		return instance;
	}

	/**
	 * Assigns fixed and default values defined in the XML schema representing this class.
	 */
	private void assignDefaultAndFixedValues()
	{
		for (String elementName : elements())
		{
			Object element;
			Method getterMethod = getterMethods().get(elementName);
			try
			{
				element = getterMethod.invoke(this);
			} catch (Exception exception)
			{
				throw new ContentNodeException(exception); // Theoretically, this cannot happen
			}
			if (element == null)
			{
				String fixedConstraint = null;
				String defaultConstraint = null;
				Map<String, String> constraints = schemaConstraints().get(elementName);
				if (constraints != null)
				{
					fixedConstraint = constraints.get("fixed");
					defaultConstraint = constraints.get("default");
				}
				// Only absent children get a value, and a fixed value takes precedence over a
				// default.
				String attribute = (fixedConstraint != null) ? fixedConstraint : defaultConstraint;
				if (attribute != null)
				{
					try
					{
						setPropertyNoValidation(elementName, TypeConverter.convert(attribute, getterMethod.getReturnType()));
					} catch (Exception exception)
					{
						// A value that can't be converted or set is reported and skipped; the
						// remaining children are still processed.
						exception.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * @return Whether this element is complete
	 */
	public boolean isXmlElementComplete()
	{
		return xmlElementComplete;
	}

	/**
	 * "Choice groups" for the element type. Each choice group is an array of choices, and each choice is an array of child element names.
	 * 
	 * @return The choice groups; an empty array by default
	 */
	public String[][][] choiceGroups()
	{
		// Example of one group whose two choices are {"A", "B"} and {"C"}: new String[][][]
		// {{{"A", "B"}, {"C"}}}.
		return new String[0][][];
	}

	/**
	 * @return True if all required children exist. Choice groups are considered.
	 */
	public boolean doAllChildrenExist()
	{
		List<String> choiceElements = new ArrayList<String>();
		String[][][] choiceGroups = choiceGroups();
		// A group is settled by the first choice that has at least one existing element. If no
		// choice of a group has any existing element, the element counts as incomplete.
		for (String[][] choiceGroup : choiceGroups)
		{
			boolean choiceGroupNonEmpty = false;
			for (String[] choiceGroupChoice : choiceGroup)
			{
				int nonEmptyChoiceElements = 0;
				int nonRequiredEmptyChoiceElements = 0;
				for (String element : choiceGroupChoice)
				{
					choiceElements.add(element);
					if (!isNonExisting(element))
					{
						nonEmptyChoiceElements++;
					}
					else if (getMinOccurs(element) == 0)
					{
						nonRequiredEmptyChoiceElements++;
					}
				}
				if (nonEmptyChoiceElements > 0)
				{
					if ((nonEmptyChoiceElements + nonRequiredEmptyChoiceElements) == choiceGroupChoice.length)
					{
						choiceGroupNonEmpty = true;
						break;
					}
					else
					{
						return false;
					}
				}
			}
			if (!choiceGroupNonEmpty)
			{
				return false;
			}
		}
		int elementCount = 0;
		int nonEmptyElements = 0;
		int nonRequiredEmptyElements = 0;
		for (String childElement : elements())
		{
			// Children named in any choice group were handled above and don't count here, even if
			// absent.
			if (choiceElements.contains(childElement))
			{
				continue;
			}
			elementCount++;
			if (!isNonExisting(childElement))
			{
				nonEmptyElements++;
			}
			else if (getMinOccurs(childElement) == 0)
			{
				nonRequiredEmptyElements++;
			}
		}
		// Every other child must exist or be optional. With 4 such children, 2 present and 1
		// absent but optional, 3 ≠ 4, so the result is false.
		return ((nonEmptyElements + nonRequiredEmptyElements) == elementCount);
	}

	private boolean isNonExisting(String childElement)
	{
		try
		{
			Method getterMethod = getGetterMethod(childElement);
			Object child = getterMethod.invoke(this);
			if (child instanceof JAXBElement)
			{
				child = ((JAXBElement) child).getValue();
			}
			// A child counts as absent when it is null, an empty XmlElement or an empty
			// XmlElementList. A JAXBElement wrapper is looked through first.
			return ((child == null) || (child instanceof XmlElement) && ((XmlElement) child).isEmpty() || ((child instanceof XmlElementList) && (((XmlElementList) child).size() == 0)));
		} catch (Exception exception)
		{
			throw new RuntimeException("Couldn't check child completeness", exception);
		}
	}

	/**
	 * @return True if all existing children (with references resolved, except references to targets) are complete or empty; false otherwise.
	 */
	public boolean areChildrenComplete()
	{
		for (String elementName : elements())
		{
			try
			{
				Method getterMethod = getGetterMethod(elementName);
				Object child = getterMethod.invoke(this);
				if (child != null)
				{
					if (child instanceof JAXBElement)
					{
						child = ((JAXBElement) child).getValue();
					}
					// A single reference is judged by the element it points to, except a reference
					// to a Target, which is judged as the reference itself. A reference that
					// resolves to nothing becomes null and isn't checked.
					if ((child instanceof Reference) && !(referenceHandler().get((Reference) child) instanceof Target))
					{
						child = referenceHandler().get((Reference) child);
					}
					if (child instanceof XmlElement)
					{
						// Empty children don't make the element incomplete; whether they must
						// exist is left to doAllChildrenExist.
						if (!((XmlElement) child).isEmpty() && !((XmlElement) child).isXmlElementComplete()) { return false; }
					}
					else if (child instanceof XmlElementList)
					{
						for (Object item : (XmlElementList) child)
						{
							if (item instanceof JAXBElement)
							{
								item = ((JAXBElement) item).getValue();
							}
							if (item instanceof Reference)
							{
								item = referenceHandler().get((Reference) item);
							}
							if ((item != null) && !(item instanceof XmlElement)) { continue; }
							// In lists every reference is resolved, Targets included. An item that
							// can't be resolved makes the element incomplete.
							if ((item == null) || !((XmlElement) item).isXmlElementComplete()) { return false; }
						}
					}
				}
			} catch (Exception exception)
			{
				throw new RuntimeException("Couldn't check child completeness", exception);
			}
		}
		return true;
	}

	/**
	 * Sets the local state of the completeness of this element, and notifies the parent and this object's referrers if the state changed.
	 */
	protected void checkCompleteness()
	{
		boolean previouslyComplete = xmlElementComplete;
		if (areChildrenComplete())
		{
			if (doAllChildrenExist())
			{
				xmlElementComplete = true;
			}
			else
			{
				// Some required child is missing. The element still counts as complete when it is
				// empty and optional in its parent; a root with missing children is never
				// complete.
				xmlElementComplete = ((parent != null) && (parent.getMinOccurs(getXmlElementName()) == 0) && this.isEmpty());
			}
		} else
		{
			xmlElementComplete = false;
		}
		// Propagation only happens when the state changes. This is what stops the upward recursion
		// once an ancestor's state stays the same.
		if (xmlElementComplete != previouslyComplete)
		{
			fireCompletenessChangeEvent(null, xmlElementComplete);
			// A Reference doesn't pass its own change to its parent. Parents of referrers are
			// reached instead when the referenced element changes state, through the loop below.
			if (getParent() != null && !(this instanceof Reference))
			{
				getParent().checkCompleteness();
			}
			if (this instanceof Referenceable)
			{
				for (Reference reference : references)
				{
					reference.getParent().checkCompleteness();
				}
			}
		}
	}

	private void updateCompleteness()
	{
		updateCompleteness(true);
	}

	/**
	 * Updates the completeness of the current element and child nodes. An event is fired when completeness changes. If notifyParent is true, the parent checks its completeness as well.
	 * 
	 * @param notifyParent
	 */
	private void updateCompleteness(boolean notifyParent)
	{
		try
		{
			// Children are updated with notifyParent false, so within one walk only the element
			// the walk started from asks its parent to recheck.
			for (String childElement : elements())
			{
				Method getterMethod = getGetterMethod(childElement);
				Object value = getterMethod.invoke(this);
				if (value instanceof JAXBElement)
				{
					value = ((JAXBElement) value).getValue();
				}
				if (value instanceof XmlElement)
				{
					((XmlElement) value).updateCompleteness(false);
				}
				else if (value instanceof XmlElementList)
				{
					for (Object item : (XmlElementList) value)
					{
						if (item instanceof JAXBElement)
						{
							item = ((JAXBElement) item).getValue();
						}
						if (item instanceof XmlElement)
						{
							((XmlElement) item).updateCompleteness(false);
						}
					}
				}
				else
				{
					// A simple-valued child counts as complete when it has a value, is optional,
					// or this element is empty and not required in its parent.
					boolean complete = ((value != null) || (getMinOccurs(childElement) == 0) || (!xmlElementRequired() && this.isEmpty()));
					fireCompletenessChangeEvent(childElement, complete);
				}
			}
			boolean previouslyComplete = xmlElementComplete;
			// An empty, non-required child element is complete regardless of its children; a root
			// always needs all children present and complete.
			xmlElementComplete = (doAllChildrenExist() && areChildrenComplete()) || (parent != null && !xmlElementRequired() && this.isEmpty());
			if (xmlElementComplete != previouslyComplete)
			{
				fireCompletenessChangeEvent(null, xmlElementComplete);
			}
			if (notifyParent && parent != null)
			{
				parent.checkCompleteness();
			}
		} catch (Exception exception)
		{
			throw new RuntimeException("Couldn't update completeness", exception);
		}
	}

	/**
	 * Determines if this content node is required to appear in the representation of its parent.
	 */
	public boolean xmlElementRequired()
	{
		if (parent == null) { return true; }
		if (!this.isEmpty())
		{
			return true;
		}
		// An empty child is required only if its parent needs it at least once and the parent
		// itself is required or has content. For root > A(empty, minOccurs 1) > B(empty, minOccurs
		// 1), B is required because A is, and A is because a root always is.
		if (parent.getMinOccurs(getXmlElementName()) == 0) { return false; }
		return parent.xmlElementRequired() || !parent.isEmpty();
	}

	/**
	 * Sends out an event to all descendantChangeListeners.
	 */
	private void fireDescendantChangeEvent(XmlElement descendant)
	{
		DescendantChangeEvent event = new DescendantChangeEvent(descendant);
		for (DescendantChangeListener listener : descendantChangeListeners)
		{
			listener.descendantChanged(event);
		}
	}

	/**
	 * Sends out an event to all completenessChangeListeners.
	 */
	private void fireCompletenessChangeEvent(String childElement, boolean complete)
	{
		CompletenessChangeEvent event = new CompletenessChangeEvent(this, childElement, complete);
		for (CompletenessChangeListener listener : completenessChangeListeners)
		{
			listener.completenessChanged(event);
		}
		for (CompletenessChangeListener listener : globalCompletenessChangeListeners)
		{
			listener.completenessChanged(event);
		}
	}

	/**
	 * Returns the ancestor of the given type. If no appropriate ancestor is found, <code>null</code> is returned.
	 */
	public <T> T ancestor(Class<T> type)
	{
		// The search starts at the parent, so this element itself is never returned; proposal()
		// covers that case for Proposals.
		for (XmlElement ancestor = parent; ancestor != null; ancestor = ancestor.getParent())
		{
			if (type.isAssignableFrom(ancestor.getClass()))
			{
				return type.cast(ancestor);
			}
		}
		return null;
	}

	/**
	 * @return A set of all ancestors and ancestors of Referenceables referenced by this element or its ancestors
	 */
	public Set<XmlElement> allAncestors()
	{
		Set<XmlElement> allAncestors = new HashSet<XmlElement>();
		addAllAncestors(allAncestors);
		return allAncestors;
	}

	@SuppressWarnings("unchecked")
	public <T extends XmlElement> Set<T> allAncestorsOfType(Class<T> elementType)
	{
		Set<T> allAncestorsOfType = new HashSet<T>();
		for (XmlElement ancestor : allAncestors())
		{
			if (elementType.isInstance(ancestor))
			{
				allAncestorsOfType.add(elementType.cast(ancestor));
			}
		}
		return allAncestorsOfType;
	}

	/**
	 * Adds all ancestors of this element and ancestors of Referenceables referenced by this element or its ancestors
	 * 
	 * @param ancestors
	 *            The set to which all ancestors are added
	 */
	private void addAllAncestors(Set<XmlElement> ancestors)
	{
		if (this.getParent() == null) { return; }
		// For a Reference, the walk continues from the referenced element, collecting its
		// ancestors and those of every element referring to it. An element without a parent adds
		// nothing, even if it is a Reference.
		XmlElement referenced = (this instanceof Reference) ? referenceHandler().get((Reference) this) : this;
		ancestors.add(referenced.getParent());
		for (Reference reference : referenced.getReferences())
		{
			ancestors.add(reference.getParent());
		}
		referenced.getParent().addAllAncestors(ancestors);
		for (Reference reference : referenced.getReferences())
		{
			reference.getParent().addAllAncestors(ancestors);
		}
	}

	/**
	 * Returns the proposal containing this XmlElement. If this XmlElement isn't a descendant of a proposal, null is returned.
	 */
	public Proposal proposal()
	{
		return (this instanceof Proposal) ? (Proposal) this : ancestor(Proposal.class);
	}

	/**
	 * Returns the proposal directory.
	 * 
	 * @return The proposal directory
	 */
	public File proposalDirectory()
	{
		return proposalDirectorySupplier.proposalDirectory(proposal());
	}

	public static void setProposalDirectorySupplier(ProposalDirectorySupplier proposalDirectorySupplier)
	{
		XmlElement.proposalDirectorySupplier = proposalDirectorySupplier;
	}

	public ReferenceHandler referenceHandler()
	{
		XmlElement ancestor = this;
		// The climb stops at the nearest Proposal (this element included) or at the root. Handlers
		// of the elements in between aren't used while they are attached.
		while ((ancestor.getParent() != null) && !(ancestor instanceof Proposal))
		{
			ancestor = ancestor.getParent();
		}
		return ancestor.referenceHandler;
	}

	@Override
	public String toString()
	{
		// The lookup result is cached per class, including the absence of getName (stored as
		// null). That is why containsKey, not a null check, decides whether to look again.
		if (!nameGetters.containsKey(this.getClass()))
		{
			Method nameGetter;
			try
			{
				nameGetter = this.getClass().getMethod("getName");
			} catch (NoSuchMethodException nsme)
			{
				nameGetter = null;
			}
			nameGetters.put(this.getClass(), nameGetter);
		}
		Method nameGetter = nameGetters.get(this.getClass());
		if (nameGetter != null)
		{
			try
			{
				Object name = nameGetter.invoke(this);
				String coi = this.getClass().getSimpleName(); // class of instance
				if (this instanceof Referenceable)
				{
					coi += " (" + ((Referenceable) this).getId() + ")";
				}
				// An unnamed element shows its class in angle brackets, e.g. "<Block>", or for
				// referenceables the class followed by the id in parentheses.
				return (name == null || name.equals("")) ? "<" + coi + ">" : name.toString();
			} catch (Exception exception)
			{
				throw new RuntimeException("Couldn't get name", exception);
			}
		}
		else
		{
			return this.getClass().getSimpleName();
		}
	}

	public static String defaultName(XmlElement element)
	{
		return "[" + element.getClass().getSimpleName() + "]";
	}

	/**
	 * Looks for all attachments inside this XmlElement, and if found, adds them to the attachments list.
	 */
	private void findAttachments(List<Attachment> attachments, ReferenceHandler referenceHandler) throws IOException
	{
		Iterator<XmlElement> descendantsOrSelf = descendants(true);
		while (descendantsOrSelf.hasNext())
		{
			XmlElement descendant = descendantsOrSelf.next();
			if (descendant instanceof AttachmentContainer)
			{
				attachments.add(((AttachmentContainer) descendant).getAttachment());
			}
			// References are followed with the handler passed in, so an element referred to
			// several times contributes its attachments once per reference.
			if (descendant instanceof Reference)
			{
				XmlElement referenced = referenceHandler.get((Reference) descendant);
				if (referenced != null)
				{
					referenced.findAttachments(attachments, referenceHandler);
				}
			}
		}
	}

	/**
	 * @return A list of all attachments of this XmlElement or any of its descendants or recursive descendants of referred XmlElements
	 */
	public List<Attachment> attachments() throws IOException
	{
		List<Attachment> attachments = new ArrayList<Attachment>();
		findAttachments(attachments, referenceHandler());
		return attachments;
	}

	public int elementId()
	{
		return elementId;
	}

	/**
	 * Retrieves the child element names from the propOrder and the fields of the JAXB class, matched against the getter methods of the implementation class.
	 * 
	 * @return List of child element names
	 */
	@SuppressWarnings("unchecked")
	public List<String> elements()
	{
		if (!elementsMap.containsKey(this.getClass()))
		{
			// the JAXB class is the superclass of the implementation class
			Class<?> jaxbClass;
			try
			{
				// For an instance of T, the getters come from its superclass and the JAXB
				// annotations from the superclass of that.
				jaxbClass = this.getClass().getSuperclass().getSuperclass();
			} catch (NullPointerException npe)
			{
				String message = "No child elements can be retrieved for class: " + this.getClass().getName() + "\n\n" + "An element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
						+ "the elements() method can be used for the instances of T only. In particular, it cannot\n"
						+ "be used while the constructor of XmlElement is being executed.";
				throw new UnsupportedOperationException(message);
			}
			// fields = the names of the fields in the same order in which the elements are supposed to appear in the XML
			// representation
			List<String> fields = new ArrayList<String>();
			String[] elementFields = {};
			if ((jaxbClass != null) && (jaxbClass.getAnnotation(XmlType.class) != null))
			{
				elementFields = jaxbClass.getAnnotation(XmlType.class).propOrder();
				if (elementFields.length == 1 && elementFields[0].equals(""))
				{
					// an empty propOrder is given as a single empty string
					elementFields = new String[0];
				}
			}
			// Fields named in propOrder come first, in that order. Other declared fields, such as
			// attributes, follow in reflection order without duplicates.
			fields.addAll(Arrays.asList(elementFields));
			Field[] allFields = jaxbClass.getDeclaredFields();
			for (Field field : allFields)
			{
				String name = field.getName();
				if (!fields.contains(name))
				{
					fields.add(name);
				}
			}
			// The property names (e.g. "TargetCoords") are derived from the field names (e.g. "targetCoords") and, if the
			// case differs, taken from the getter methods
			List<String> elements = new ArrayList<String>();
			for (String field : fields)
			{
				String name = field;
				if (name.startsWith("_"))
				{
					name = name.substring(1); // field names may start with an underscore (e.g. "_ref")
				}
				name = name.substring(0, 1).toUpperCase() + name.substring(1);
				Set<String> elementsFromGetters = getterMethods().keySet();
				// When the capitalised name doesn't match a getter exactly, the first getter whose
				// name matches ignoring case is used. With no match the capitalised field name is
				// kept.
				if (!elementsFromGetters.contains(name))
				{
					for (String elementFromGetter : elementsFromGetters)
					{
						if (elementFromGetter.toLowerCase().equals(name.toLowerCase()))
						{
							name = elementFromGetter;
							break;
						}
					}
				}
				elements.add(name);
			}
			// Cached per concrete class and never evicted, so the JAXB class and getters are read
			// only once.
			elementsMap.put(this.getClass(), elements);
		}
		return elementsMap.get(this.getClass());
	}

	/**
	 * @return The properties of all getter methods, stored as keys of a map with their values being the getter methods themselves
	 */
	public Map<String, Method> getterMethods()
	{
		if (!getterMethodsMap.containsKey(this.getClass()))
		{
			Class<?> implClass;
			try
			{
				implClass = this.getClass().getSuperclass();
			} catch (NullPointerException npe)
			{
				String message = "No getter methods can be retrieved for class: " + this.getClass().getName() + "\n\n" + "An element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
						+ "the getterMethods() method can be used for the instances of T only. In particular, it\n" + "cannot be used while the constructor of XmlElement is being executed.";
				throw new UnsupportedOperationException(message);
			}
			if ((this instanceof Proposal))
			{
			}
			Map<String, Method> mapForThis = new HashMap<String, Method>();
			// Only methods declared directly on the superclass count. Both "getX" and "isX" map to
			// key "X"; if both exist, the one later in reflection order wins.
			Method[] methods = implClass.getDeclaredMethods(); // includes the isXXX and getXXX
			// methods
			for (Method method : methods)
			{
				if (method.getParameterTypes().length == 0)
				{
					String methodName = method.getName();
					if (methodName.startsWith("get"))
					{
						mapForThis.put(methodName.substring(3), method); // "get" has length 3
					}
					else if (methodName.startsWith("is"))
					{
						mapForThis.put(methodName.substring(2), method); // "is" has length 2
					}
				}
			}
			getterMethodsMap.put(this.getClass(), mapForThis);
		}
		return getterMethodsMap.get(this.getClass());
	}

	/**
	 * Tries "get" + name, then "is" + name, then any get or is method whose remainder matches
	 * ignoring case. Throws when none exists.
	 */
	private Method getterMethod(String element, Class<?> implClass) throws UnsupportedOperationException
	{
		Method getterMethod = null;
		try
		{
			getterMethod = implClass.getDeclaredMethod("get" + element);
		} catch (NoSuchMethodException nsme)
		{
		}
		if (getterMethod == null)
		{
			try
			{
				getterMethod = implClass.getDeclaredMethod("is" + element);
			} catch (NoSuchMethodException nsme)
			{
			}
		}
		if (getterMethod == null)
		{
			String elementLowerCase = element.toLowerCase();
			Method[] methods = implClass.getDeclaredMethods();
			for (Method method : methods)
			{
				String name = method.getName();
				if (name.startsWith("get"))
				{
					name = name.substring(3);
				}
				else if (name.startsWith("is"))
				{
					name = name.substring(2);
				}
				else
				{
					continue;
				}
				if (elementLowerCase.equals(name.toLowerCase()))
				{
					getterMethod = method;
					break;
				}
			}
		}
		if (getterMethod == null) { throw new UnsupportedOperationException("No getter method for child element: " + element); }
		return getterMethod;
	}

	/**
	 * @param propertyName
	 *            The name of the property
	 * @param mode
	 *            One of "validating", "non-validating", "just-setting"
	 * @return The property setter method
	 * @throws UnsupportedOperationException
	 *             If the mode is unknown or an appropriate setter method doesn't exist
	 */
	public Method setterMethod(String propertyName, String mode)
	{
		if (propertyName.equals("")) { throw new IllegalArgumentException("The property name must be a non-empty string."); }
		// Only an ASCII lowercase first letter is capitalised, e.g. "targetCoords" becomes
		// "TargetCoords"; other names are used as given.
		char firstLetter = propertyName.charAt(0);
		if (firstLetter >= 'a' && firstLetter <= 'z')
		{
			firstLetter -= 32;
			propertyName = firstLetter + propertyName.substring(1);
		}
		// A property without a getter has no setter here, because the parameter type is taken from
		// the getter's return type.
		Method getterMethod = getterMethods().get(propertyName);
		if (getterMethod == null)
			// use IllegalArgumentException rather than NoSuchMethodException, since the given String isn't created
			// statically
		{
			throw new IllegalArgumentException("There exists no unsafe setter method for the " + propertyName + " property.");
		}
		Class<?> returnType = getterMethod.getReturnType();
		String methodName = "set" + propertyName;
		// For property "Name": validating gives setName, non-validating gives setNameNoValidation,
		// just-setting gives _setName.
		if (!mode.equals("validating"))
		{
			if (mode.equals("non-validating"))
			{
				methodName += "NoValidation";
			}
			else if (mode.equals("just-setting"))
			{
				methodName = "_" + methodName;
			}
			else
			{
				throw new UnsupportedOperationException("Unknown setter method mode: " + mode);
			}
		}
		Method setterMethod;
		try
		{
			setterMethod = this.getClass().getMethod(methodName, returnType);
		} catch (Exception exception)
		{
			setterMethod = null;
		}
		if (setterMethod == null)
		{
			methodName = methodName.toLowerCase();
			Method[] methods = this.getClass().getMethods();
			for (Method method : methods)
			{
				if (method.getName().toLowerCase().equals(methodName) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].equals(returnType))
				{
					setterMethod = method;
					break;
				}
			}
		}
		if (setterMethod == null) { throw new UnsupportedOperationException("No setter method found: " + methodName); }
		return setterMethod;
	}

	/**
	 * @return An instance of Map, with the names of the children of an enumeration type as keys and the lists of their enum constants as values.
	 */
	public Map<String, List<Enum<?>>> enumConstants()
	{
		if (!enumConstantsMap.containsKey(this.getClass()))
		{
			Class<?> implClass;
			try
			{
				implClass = this.getClass().getSuperclass();
			} catch (NullPointerException npe)
			{
				String message = "No getter methods can be retrieved for class: " + this.getClass().getName() + "\n\n" + "An element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
						+ "the enumConstants() method can be used for the instances of T only. In particular, it\n" + "cannot be used while the constructor of XmlElement is being executed.";
				throw new UnsupportedOperationException(message);
			}
			Map<String, List<Enum<?>>> mapForThis = new HashMap<String, List<Enum<?>>>();
			List<String> elements = elements();
			for (String element : elements)
			{
				Method getterMethod = getterMethod(element, implClass);
				// Children whose getter type isn't an enum get no entry, since getEnumConstants
				// returns null for them.
				Object[] enumConstants = getterMethod.getReturnType().getEnumConstants();
				if (enumConstants != null)
				{
					mapForThis.put(element, Arrays.asList((Enum[]) enumConstants));
				}
			}
			enumConstantsMap.put(this.getClass(), mapForThis);
		}
		return enumConstantsMap.get(this.getClass());
	}

	/**
	 * @return An instance of Map, with the element names as keys and maps of constraint names and constraint values (taken from the @Constraints annotations of the getter methods) as values.
	 */
	public Map<String, Map<String, String>> schemaConstraints()
	{
		if (!schemaConstraintsMap.containsKey(this.getClass()))
		{
			Class<?> implClass = this.getClass().getSuperclass();
			if (implClass == null)
			{
				String message = "No getter methods can be retrieved for class: " + this.getClass().getName() + "\n\n" + "An element T is described by the classes T, TImpl and TAux, which extend XmlElement, but\n"
						+ "the schemaConstraints() method can be used for the instances of T only. In particular, it\n" + "cannot be used while the constructor of XmlElement is being executed.";
				throw new UnsupportedOperationException(message);
			}
			Map<String, Map<String, String>> constraints = new HashMap<String, Map<String, String>>();
			Method[] methods = implClass.getDeclaredMethods();
			for (Method method : methods)
			{
				Constraints constraintsAnnotation = method.getAnnotation(Constraints.class);
				if (constraintsAnnotation != null)
				{
					String methodName = method.getName();
					String elementName;
					if (methodName.startsWith("get"))
					{
						elementName = methodName.substring(3);
					}
					else if (methodName.startsWith("is"))
					{
						elementName = methodName.substring(2);
					}
					else
					{
						// A @Constraints annotation on anything but a getter makes the whole
						// lookup fail for this class.
						String message = "A @Constraints annotation is used for a method which is no getter method: " + methodName;
						throw new UnsupportedOperationException(message);
					}
					Map<String, String> constraintsForElement = new HashMap<String, String>();
					for (Constraint constraint : constraintsAnnotation.value())
					{
						constraintsForElement.put(constraint.name(), constraint.value());
					}
					// Keyed by the getter name without its prefix, the same key that getMinOccurs
					// and getMaxOccurs use.
					constraints.put(elementName, constraintsForElement);
				}
			}
			schemaConstraintsMap.put(this.getClass(), constraints);
		}
		return schemaConstraintsMap.get(this.getClass());
	}

	/**
	 * Sets values of all children.
	 * 
	 * @param childValues
	 *            Child values
	 * @throws IllegalArgumentException
	 *             If a child is unknown or missing, or if a value can't be assigned
	 */
	@SuppressWarnings("unchecked")
	public void setAllChildren(Map<String, Object> childValues) throws IllegalArgumentException
	{
		Method[] allMethods = this.getClass().getSuperclass().getDeclaredMethods();
		Map<String, Method> setterMethods = new HashMap<String, Method>();
		for (Method method : allMethods)
		{
			String name = method.getName();
			if (name.startsWith("set"))
			{
				setterMethods.put(name.substring(3), method);
			}
			// List properties are registered by their getter, since they are filled through the
			// list rather than set.
			if (name.startsWith("get") && List.class.isAssignableFrom(method.getReturnType()))
			{
				setterMethods.put(name.substring(3), method);
			}
		}
		Set<String> specifiedNames = childValues.keySet();
		Set<String> existingNames = setterMethods.keySet();
		for (String name : specifiedNames)
		{
			// Keys are checked in both directions before anything is assigned, so an unknown or
			// missing name changes nothing. A failure during assignment leaves the children
			// assigned so far changed.
			if (!existingNames.contains(name)) { throw new IllegalArgumentException("Unknown child: " + name); }
		}
		for (String name : existingNames)
		{
			if (!specifiedNames.contains(name)) { throw new IllegalArgumentException("Missing child: " + name); }
		}
		for (String name : setterMethods.keySet())
		{
			Method setterMethod = setterMethods.get(name);
			if (!childValues.containsKey(name)) { throw new IllegalArgumentException("Missing child: " + name); }
			Object value = childValues.get(name);
			try
			{
				if (!List.class.isAssignableFrom(setterMethod.getReturnType()))
				{
					setterMethod.invoke(this, value);
				}
				else
				{
					List items = (List) setterMethod.invoke(this);
					if (!List.class.isAssignableFrom(value.getClass())) { throw new IllegalArgumentException("List expected for child value, but non-List type found: " + value.getClass().getSimpleName()); }
					// A list child is replaced in full: cleared, then filled with the given items
					// in order.
					items.clear();
					List valueList = (List) value;
					items.addAll(valueList);
				}
			} catch (Exception exception)
			{
				throw new IllegalArgumentException("Value couldn't be assigned for child (child: " + name + ", value: " + value, exception);
			}
		}
	}

	protected void createStructureNodes()
	{
	}

	public void setParent(XmlElement parent)
	{
		this.parent = parent;
		// Attaching hands this element's reference handler over to the handler of the new tree. A
		// Proposal keeps its own, since it is where referenceHandler() stops climbing. Detaching
		// with null moves nothing.
		if (parent != null && !(this instanceof Proposal))
		{
			referenceHandler.moveTo(parent.referenceHandler());
		}
		// Completeness is recomputed for this subtree and then rechecked in the new parent.
		updateCompleteness();
	}

	@XmlTransient
	public XmlElement getParent()
	{
		return parent;
	}

	public static String[] proposalDataModelContext(int phase)
	{
		// For phase 2: "za.ac.jaldelio.proposal.datamodel.phase2.xml" and
		// "za.ac.jaldelio.proposal.datamodel.shared.xml".
		return new String[]
		{ PROPOSAL_DATA_MODEL_PACKAGE + ".phase" + phase + ".xml", PROPOSAL_DATA_MODEL_PACKAGE + ".shared.xml" };
	}

	/**
	 * Sets whether firing events is delayed for the given listeners.
	 */
	public void setFiringDelayed(List<ElementChangeListener> listeners, boolean firingDelayed)
	{
		elementChangeSupport.setFiringDelayed(listeners, firingDelayed);
	}

	/**
	 * @return True if firing is delayed for events of the given listener
	 */
	public boolean isFiringDelayed(ElementChangeListener listener)
	{
		return elementChangeSupport.isFiringDelayed(listener);
	}

	/**
	 * Sends out the delayed events for the given listeners.
	 */
	public void fireDelayedEvents(List<ElementChangeListener> listeners)
	{
		elementChangeSupport.fireDelayedEvents(listeners);
	}

	/**
	 * Discards the delayed events for the given listeners.
	 */
	public void discardDelayedEvents(List<ElementChangeListener> listeners)
	{
		elementChangeSupport.discardDelayedEvents(listeners);
	}

	public void removeEmptyElements()
	{
		// The previous notification state is restored rather than forced on. Nested calls
		// therefore keep notifications off until the outermost one returns.
		boolean currentNotificationState = useChangeNotifications;
		try
		{
			useChangeNotifications = false;
			for (String elementName : elements())
			{
				Object child = getProperty(elementName);
				if (child instanceof JAXBElement)
				{
					child = ((JAXBElement) child).getValue();
				}
				if (child instanceof XmlElement)
				{
					XmlElement contentNode = (XmlElement) child;
					// Children are cleaned first, so a child left empty by the cleaning is removed
					// too. List items are cleaned but never removed from their list.
					contentNode.removeEmptyElements();
					if (contentNode.isEmpty())
					{
						setPropertyNoValidation(elementName, null);
					}
				}
				else if (child instanceof List)
				{
					for (Object listElement : (List<?>) child)
					{
						if (listElement instanceof JAXBElement)
						{
							listElement = ((JAXBElement) listElement).getValue();
						}
						if (listElement instanceof XmlElement)
						{
							((XmlElement) listElement).removeEmptyElements();
						}
					}
				}
			}
		} finally
		{
			useChangeNotifications = currentNotificationState;
		}
	}

	public void dealloc()
	{
		// For a Reference, the referenced element is deallocated first, before this element's own
		// children.
		if (this instanceof Reference)
		{
			Reference reference = (Reference) this;
			XmlElement referenced = ((XmlElement) reference).referenceHandler().get(reference.getRef());
			if (referenced != null)
			{
				referenced.dealloc(); // recursion within the references
			}
		}
		for (String elementName : elements())
		{
			Object child = getProperty(elementName);
			if (child instanceof JAXBElement)
			{
				child = ((JAXBElement) child).getValue();
			}
			if (child instanceof XmlElement)
			{
				((XmlElement) child).dealloc(); // recursion within the descendants
			}
			else if (child instanceof List)
			{
				if (child instanceof XmlElementList)
				{
					((XmlElementList) child).setValidating(false); // no validation while the list is cleared
				}
				for (Object listElement : (List<?>) child)
				{
					if (listElement instanceof JAXBElement)
					{
						listElement = ((JAXBElement) listElement).getValue();
					}
					if (listElement instanceof XmlElement)
					{
						((XmlElement) listElement).dealloc(); // recursion within the descendants of the list descendants
					}
				}
				((List<?>) child).clear();
			}
			// Lists are emptied rather than nulled, and the Ref attribute (any case) is kept.
			// Every other child is set to null without validation.
			if (!(child instanceof List) && !elementName.equalsIgnoreCase("ref"))
			{
				setPropertyNoValidation(elementName, null); // the child is an attribute or a non-List element
			}
		}
	}

	/**
	 * Checks for each child of this element if it is empty.
	 * 
	 * @return True if all children are empty; false if any child is not empty, if there are no children, or for a set of special element types
	 */
	public boolean isEmpty()
	{
		List<String> elements = elements();
		// An element with no children at all is never considered empty.
		if (elements.size() == 0) { return false; }
		// Special cases
		if ((this instanceof Investigators) || (this instanceof Targets) || (this instanceof RelatedThesis) || (this instanceof ExternalFunding) || (this instanceof TargetOfOpportunity)
				|| (this instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.TargetOfOpportunity) || (this instanceof za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal.InstrumentConfigurations)
				|| (this instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Blocks)
				|| (this instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.CalibrationBlocks) || (this instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.BlockObservations) || (this instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.Pools)
				|| (this instanceof RssMode) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.RssMode) || (this instanceof RssImaging) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging)
				|| (this instanceof RssSpectroscopy) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy) || (this instanceof RssFabryPerot) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot)
				|| (this instanceof Rss.Polarimetry) || (this instanceof DalneTra) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra) || (this instanceof SalticamCalibration.SalticamCalibrationFlat)
				|| (this instanceof RssCalibration.RssCalibrationFlat) || (this instanceof RssCalibration.RssArc) || (this instanceof RssPolarimetry) || (this instanceof RssPredefinedMask) || (this instanceof za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra.MOS))
		{
			// These types are never treated as empty, whatever their children hold.
			return false;
		}
		for (String elementName : elements)
		{
			try
			{
				Object child = getProperty(elementName);
				boolean empty = false;
				if (child == null)
				{
					empty = true;
				}
				if (child instanceof List<?> && ((List<?>) child).size() == 0)
				{
					empty = true;
				}
				// These elements don't count on their own
				for (String nonStandaloneElement : new String[]
				{ "Units", "Sign" })
				{
					if (elementName.equals(nonStandaloneElement))
					{
						empty = true;
					}
				}
				if ((child instanceof XmlElement) && (((XmlElement) child).isEmpty()))
				{
					empty = true;
				}
				if (!empty)
				{
					return false;
				}
			} catch (Exception exception)
			{
				// A child whose check throws is reported and then skipped, so it doesn't keep the
				// element from being empty.
				ThrowableHandler.display(new ContentNodeException("The isEmpty() method couldn't be executed.", exception));
			}
		}
		return true;
	}

	/**
	 * @return A list containing only children of this element which are ContentNodes.
	 */
	@SuppressWarnings("unchecked")
	public List<XmlElement> childNodes()
	{
		List<XmlElement> list = new ArrayList<XmlElement>();
		// Children come in the iteration order of the getter map, a HashMap, so the order isn't
		// the XML order. References aren't resolved.
		for (Method getterMethod : getterMethods().values())
		{
			try
			{
				Object child = getterMethod.invoke(this);
				if (child instanceof XmlElement)
				{
					list.add((XmlElement) child);
				}
				else if (child instanceof List)
				{
					List<?> childList = (List<?>) child;
					for (Object item : childList)
					{
						if (item instanceof XmlElement)
						{
							list.add((XmlElement) item);
						}
						else if (item instanceof JAXBElement)
						{
							Object value = ((JAXBElement) item).getValue();
							if (value instanceof XmlElement)
							{
								list.add((XmlElement) value);
							}
						}
					}
				}
				else if (child instanceof JAXBElement)
				{
					Object value = ((JAXBElement) child).getValue();
					if (value instanceof XmlElement)
					{
						list.add((XmlElement) value);
					}
				}
			} catch (IllegalAccessException iae)
			{
				throw new IllegalArgumentException("The element name couldn't be retrieved", iae);
			} catch (InvocationTargetException ite)
			{
				throw new IllegalArgumentException("The element name couldn't be retrieved", ite);
			}
		}
		return list;
	}

	/**
	 * @return An iterator which can be used to iterate through the descendant nodes of this XmlElement.
	 */
	public Iterator<XmlElement> descendants(boolean includeSelf)
	{
		return new XmlElementDescendants(this, includeSelf);
	}

	/**
	 * @return All elements in this subtree (including this element) which are of exactly the specified class and have the specified name-value pair.
	 */
	public List<XmlElement> find(Class<?> type, String key, Object value)
	{
		List<XmlElement> list = new ArrayList<XmlElement>();
		// Only exact class matches count, not subclasses. A missing getter or a null property
		// value just leaves this element out; its children are searched in any case.
		if (this.getClass().equals(type))
		{
			try
			{
				Method getter = this.getClass().getMethod("get" + key);
				Object getValue = getter.invoke(this);
				if (getValue.equals(value))
				{
					list.add(this);
				}
			} catch (Exception e)
			{ // Do nothing, just move on in the structure nodes
			}
		}
		for (XmlElement child : childNodes())
		{
			list.addAll(child.find(type, key, value));
		}
		return list;
	}

	/**
	 * Replaces the current child of the parent with another child element.
	 * 
	 * @param node
	 *            The replacement node
	 */
	public void replace(XmlElement node) throws SecurityException, NoSuchMethodException
	{
		for (Method getterMethod : parent.getterMethods().values())
		{
			try
			{
				Object child = getterMethod.invoke(parent);
				if (child instanceof XmlElement)
				{
					if (child.equals(this))
					{
						// Call the setter method
						String setterName = "set" + getterMethod.getName().substring(3);
						Method setterMethod = parent.getClass().getMethod(setterName, getterMethod.getReturnType());
						setterMethod.invoke(parent, node);
					}
				}
				else if (child instanceof List)
				{
					List<XmlElement> childList = (List<XmlElement>) child;
					// In a list, the replacement is appended at the end instead of taking the old
					// position.
					for (int i = 0; i < childList.size(); i++)
					{
						Object item = childList.get(i);
						if ((item instanceof XmlElement) && item.equals(this))
						{
							childList.remove(i);
							childList.add(node);
						}
					}
				}
			} catch (IllegalAccessException iae)
			{
				throw new IllegalArgumentException("The element name couldn't be retrieved", iae);
			} catch (InvocationTargetException ite)
			{
				throw new IllegalArgumentException("The element name couldn't be retrieved", ite);
			}
		}
	}

	public static boolean isAlwaysUnsafe()
	{
		return (alwaysUnsafe > 0);
	}

	public static void setAlwaysUnsafe(boolean alwaysUnsafe)
	{
		// Calls nest: two calls with true need two calls with false before validation resumes.
		// Extra calls with false don't go below zero.
		if (alwaysUnsafe)
		{
			XmlElement.alwaysUnsafe++;
		}
		else if (XmlElement.alwaysUnsafe > 0)
		{
			XmlElement.alwaysUnsafe--;
		}
	}

	/**
	 * Checks whether the proposed value would be valid for the given element. The current value is restored afterwards.
	 * 
	 * @param elementName
	 *            The name of the attribute/element of the XmlElement whose value is to be modified
	 * @param proposedValue
	 *            The proposed new value
	 * @return Whether the proposed value is valid
	 * @throws IllegalArgumentException
	 *             If the elementName is invalid or no suitable setter method exists
	 * @throws ContentNodeException
	 *             If a method can't be executed
	 */
	public boolean isNodeChangeAllowed(String elementName, Object proposedValue) throws IllegalArgumentException
	{
		String setterMethodName = null;
		try
		{
			setterMethodName = "unsafeSet" + elementName;
			Method getterMethod = getterMethods().get(elementName);
			if (getterMethod == null)
			{
				throw new IllegalArgumentException("No getter method exists for the element name " + " " + elementName + ".");
			}
			Class<?> returnType = getterMethod.getReturnType();
			Method setterMethod = super.getClass().getMethod(setterMethodName, returnType);
			Object currentValue = getterMethod.invoke(this);
			// Equal non-null values are accepted without validating. A null current or proposed
			// value always goes through validation.
			if ((currentValue != null) && ((proposedValue != null) && currentValue.equals(proposedValue))) { return true; }
			// The "unsafeSet" setter is used both for the trial and for the restore; in between,
			// the whole element is validated leniently.
			setterMethod.invoke(this, returnType.cast(proposedValue));
			boolean valid = isValid(SchemaType.LENIENT);
			// restore current value
			setterMethod.invoke(this, returnType.cast(currentValue));
			return valid;
		} catch (NoSuchMethodException nsme)
		{
			throw new IllegalArgumentException("The setter method " + setterMethodName + " doesn't exist.");
		} catch (Exception exception)
		{
			throw new ContentNodeException(exception);
		}
	}

	/**
	 * @param fragment
	 *            True iff the data model tree is just a fragment
	 */
	public static void setFragment(boolean fragment)
	{
		XmlElement.fragment = fragment;
	}

	/**
	 * @return True iff the data model tree is just a fragment
	 */
	public static boolean isFragment()
	{
		return fragment;
	}

	/**
	 * Performs the processing needed after a child has changed: marking the proposal as changed, updating parents, references, observing times and completeness states, and notifying listeners.
	 * 
	 * @param elementName
	 *            The name of the element
	 * @param index
	 *            The array index, or -1 for single items
	 * @param oldValue
	 *            The old value of the element
	 * @param newValue
	 *            The new value of the element
	 */
	public void nodeChanged(String elementName, int index, Object oldValue, Object newValue)
	{
		Proposal proposal = proposal();
		if (proposal != null)
		{
			// A change is logged if:
			// 1. The old value is not empty and the new value is 'empty', or
			// 2. The old value is 'empty' and the new value is not, or
			// 3. The old value is not null and isn't equal to the new value
			boolean oldNotEmpty = (oldValue != null) && ((!(oldValue instanceof XmlElement) || (((XmlElement) oldValue).isEmpty() == false)));
			boolean newNotEmpty = (newValue != null) && ((!(newValue instanceof XmlElement) || (((XmlElement) newValue).isEmpty() == false)));
			if (((oldNotEmpty == true) && (newNotEmpty == false)) || ((oldNotEmpty == false) && (newNotEmpty == true)) || (oldValue != null) && (!oldValue.equals(newValue)))
			{
				proposal.markAsChanged();
			}
		}
		XmlElementChangeType changeType = XmlElementChangeType.changeType(oldValue, newValue);
		// The old value is detached and the new one attached before the reference bookkeeping
		// below, which looks elements up through this tree's reference handler.
		if (oldValue != null && oldValue instanceof XmlElement)
		{
			((XmlElement) oldValue).setParent(null);
		}
		if (newValue != null && newValue instanceof XmlElement)
		{
			((XmlElement) newValue).setParent(this);
		}
		ReferenceHandler referenceHandler = referenceHandler();
		if (!changeType.equals(XmlElementChangeType.NONE) && referenceHandler != null)
		{
			if (oldValue != null && oldValue instanceof Reference)
			// The old reference no longer refers to its referenced element
			{
				Reference reference = (Reference) oldValue;
				if (reference.getRef() != null)
				{
					referenceHandler().get(reference).removeReference((Reference) oldValue);
				}
			}
			if (newValue != null && newValue instanceof Reference)
			// The new reference refers to its referenced element
			{
				Reference reference = (Reference) newValue;
				if (reference.getRef() != null)
				{
					referenceHandler().get(reference).addReference((Reference) newValue);
				}
			}
			if (this instanceof Reference && elementName.equals("Ref"))
			// If the referenced element has changed, the reference is removed from the old and added to the new referenced element
			{
				if (oldValue != null && oldValue instanceof String)
				// Remove the reference from the old referenced XmlElement
				{
					XmlElement oldReferenceable = referenceHandler().get((String) oldValue);
					if (oldReferenceable != null)
					{
						oldReferenceable.removeReference((Reference) this);
					}
				}
				if (newValue != null && newValue instanceof String)
				// Add the reference to the new referenced XmlElement
				{

					XmlElement newReferenceable = referenceHandler().get((String) newValue);
					if (newReferenceable != null)
					{
						newReferenceable.addReference((Reference) this);
					}
				}
			}
			// A referenceable element which is overwritten is removed from the reference handler
			if (oldValue != null && oldValue instanceof XmlElement && oldValue instanceof Referenceable)
			{
				referenceHandler.removeReferenceable((XmlElement) oldValue);
				// if this element is referenced from somewhere, nullify all those references also
				for (Reference reference : ((XmlElement) oldValue).references)
				{
					reference._setRef(null);
				}
			}
			// If an element which is referenceable is set, the referenceHandler must be informed of it being in the tree
			if (newValue != null && newValue instanceof XmlElement && newValue instanceof Referenceable)
			{
				referenceHandler.addReferenceable((XmlElement) newValue);
			}
			// Update the references if the id of this element has changed
			if (elementName.equals("Id") && newValue instanceof String)
			{
				for (Reference reference : references)
				{
					reference._setRef((String) newValue);
				}
			}
		}
		// If an element has been deleted, remove the references of its descendants
		if (newValue == null && oldValue instanceof XmlElement)
		{
			Iterator<XmlElement> descendants = ((XmlElement) oldValue).descendants(false);

			while (descendants.hasNext())
			{
				XmlElement descendant = descendants.next();
				if (descendant instanceof Reference && referenceHandler() != null)
				{
					Reference descendantRef = (Reference) descendant;
					// A descendant reference that no longer resolves to anything is skipped.
					if (referenceHandler().get(descendantRef) != null)
					{
						referenceHandler().get(descendantRef).removeReference(descendantRef);
					}
				}
			}
		}
		updateObservingTimes();
		// With notifications off, parent links, references and observing times above are still
		// updated. Events, completeness, warnings, descendant hooks and the pool clean-up below
		// are skipped.
		if (!useChangeNotifications) { return; }
		ElementDescription element = new ElementDescription(this, elementName);
		elementChangeSupport.fireElementChange(element, index, oldValue, newValue);
		notifyGlobalChangeListeners(element, index, oldValue, newValue);

		// A new optional child gets a full completeness recomputation of its own subtree. Because
		// its parent is now this element, that also makes this element recheck itself.
		if ((newValue instanceof XmlElement) && (getMinOccurs(((XmlElement) newValue).getXmlElementName()) == 0))
		{
			((XmlElement) newValue).updateCompleteness();
		}
		// The loop keeps overwriting the match, so it ends with the highest ancestor-or-self that
		// is an optional (minOccurs 0) child of its parent. For root > A(optional) > B(optional) >
		// this, the result is A.
		XmlElement minOccursZeroAncestor = null;
		for (XmlElement ancestor = this; ancestor != null; ancestor = ancestor.getParent())
		{
			if ((ancestor.parent != null) && (ancestor.parent.getMinOccurs(ancestor.getXmlElementName()) == 0))
			{
				minOccursZeroAncestor = ancestor;
			}
		}
		// Without such an ancestor, only the changed field and this element are rechecked. With
		// one, the whole subtree from that ancestor is recomputed, because the emptiness of an
		// optional element decides its completeness.
		if (minOccursZeroAncestor == null)
		{
			if (!(oldValue instanceof XmlElement) && !(newValue instanceof XmlElement))
			{
				boolean complete = (newValue != null) || (getMinOccurs(elementName) == 0) || ((parent != null) && (parent.getMinOccurs(getXmlElementName()) == 0));
				fireCompletenessChangeEvent(elementName, complete);
			}
			// A change of Id alone doesn't trigger a completeness check of this element.
			if (!elementName.equals("Id"))
			{
				checkCompleteness();
			}
		}
		else
		{
			minOccursZeroAncestor.updateCompleteness();
		}

		// update warnings unless the always-unsafe mode is on
		if (!(this.isAlwaysUnsafe()))
		{
			performWarningUpdate();
		}
		descendantChanged(this);
		// When a Block is replaced or deleted in a phase-2 proposal, every pool drops its
		// references to it.
		if (oldValue instanceof Block)
		{
			Block block = (Block) oldValue;
			if (proposal instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)
			{
				za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
				for (Pool pool : phase2Proposal.getPools(true).getPool())
				{
					pool.getBlock().removeAsReference(block);
					// Remove null Block references left over in the Pool block list
					List<Reference> removed = new ArrayList<Reference>();
					for (Reference blockRef : pool.getBlock())
					{
						if (blockRef.getRef() == null)
						{
							removed.add(blockRef);
						}
					}
					// Removal happens in a second pass, so the block list isn't modified while it
					// is being iterated.
					for (Reference blockRef : removed)
					{
						pool.getBlock().remove(blockRef);
					}
				}
			}
		}
	}

	/**
	 * Notifies ancestors that a descendant has changed. This is recursive so that ancestors can in turn notify their own ancestors of change.
	 * 
	 * @param descendant
	 *            The XmlElement whose change has caused this method to be issued.
	 */
	protected void descendantChanged(XmlElement descendant)
	{
		// The element's own hook runs before its listeners, and both run before ancestors and the
		// parents of referrers are told.
		onDescendantChange(descendant);
		fireDescendantChangeEvent(descendant);
		if (parent != null)
		{
			parent.descendantChanged(descendant);
		}
		if (this instanceof Referenceable)
		{
			for (Reference reference : references)
			{
				reference.getParent().descendantChanged(descendant);
			}
		}
	}

	/**
	 * Called every time any descendant changes. Does nothing by default; extending classes may override it.
	 * 
	 * @param descendant
	 *            The descendant XmlElement which has changed
	 */
	protected void onDescendantChange(XmlElement descendant)
	{
	}

	private void updateObservingTimes()
	{
		// Recomputes along the same path as descendantChanged: this element, every ancestor, and
		// the parents of referrers.
		if (this instanceof WithObsTime)
		{
			((WithObsTime) this).updateObsTime();
		}
		if (getParent() != null)
		{
			getParent().updateObservingTimes();
		}
		if (this instanceof Referenceable)
		{
			for (Reference reference : references)
			{
				reference.getParent().updateObservingTimes();
			}
		}
	}

	public void performWarningUpdate()
	{
		// update local instance copy of non-schema warnings
		if (nonSchemaWarnings == null)
		{
			// The map is cleared before collectWarnings, so only warnings that still apply after
			// this change remain.
			nonSchemaWarnings = new HashMap<String, String>();
		}
		else
		{
			nonSchemaWarnings.clear();
		}
		// Subclasses override this method to add their own warning messages into nonSchemaWarnings map object
		collectWarnings();
		WarningEvent event = new WarningEvent(this);
		// send it to anyone interested
		for (WarningListener listener : warningListeners)
		{
			listener.warningsUpdated(event);
		}
		// Give the parent node a chance to update its own warnings
		if (this.parent != null)
		{
			// Each change recomputes the warnings of every ancestor and, recursively, of the
			// parents of referrers.
			parent.performWarningUpdate();
		}
		// Update the warnings of the referrers as well
		if (this instanceof Referenceable)
		{
			for (Reference reference : references)
			{
				reference.getParent().performWarningUpdate();
			}
		}
	}

	protected void collectWarnings()
	{
	}

	/**
	 * Records which listener was registered on which element for which target, so removeListeners
	 * can remove everything belonging to a target that is no longer in use.
	 */
	protected void addToTargetMap(EventListener listener, ElementListenerTarget target)
	{
		if (!targetMap.containsKey(target))
		{
			targetMap.put(target, new HashMap<XmlElement, List<EventListener>>());
		}
		if (!targetMap.get(target).containsKey(this))
		{
			targetMap.get(target).put(this, new ArrayList<EventListener>());
		}
		targetMap.get(target).get(this).add(listener);
	}

	protected void removeFromTargetMap(EventListener listener, ElementListenerTarget target)
	{
		if (!targetMap.containsKey(target)) { return; }
		if (!targetMap.get(target).containsKey(this)) { return; }
		targetMap.get(target).get(this).remove(listener);
		// Empty inner lists and maps are dropped, so a target stays in the map only while it still
		// has listeners.
		if (targetMap.get(target).get(this).size() == 0)
		{
			targetMap.get(target).remove(this);
		}
		if (targetMap.get(target).size() == 0)
		{
			targetMap.remove(target);
		}
	}

	private static void addToGlobalTargetMap(EventListener listener, ElementListenerTarget target)
	{
		if (!globalTargetMap.containsKey(target))
		{
			globalTargetMap.put(target, new ArrayList<EventListener>());
		}
		globalTargetMap.get(target).add(listener);
	}

	private static void removeFromGlobalTargetMap(EventListener listener, ElementListenerTarget target)
	{
		if (!globalTargetMap.containsKey(target)) { return; }
		globalTargetMap.get(target).remove(listener);
		if (globalTargetMap.get(target).size() == 0)
		{
			globalTargetMap.remove(target);
		}
	}

	public void addWarningListener(WarningListener listener, ElementListenerTarget target)
	{
		warningListeners.add(listener);
		addToTargetMap(listener, target);
	}

	public void removeWarningListener(WarningListener listener, ElementListenerTarget target)
	{
		warningListeners.remove(listener);
		removeFromTargetMap(listener, target);
	}

	/**
	 * @return True if this element has no parent or its parent requires it (minOccurs greater than 0)
	 */
	public boolean isRequiredByParent()
	{
		return (getParent() == null) || (getParent().getMinOccurs(getXmlElementName()) > 0);
	}

	/**
	 * Adds the given listener, which is notified of changes of any element.
	 */
	public static void addGlobalChangeListener(GlobalChangeListener listener, ElementListenerTarget target)
	{
		globalChangeListeners.add(listener);
		addToGlobalTargetMap(listener, target);
	}

	/**
	 * Removes the given global change listener.
	 */
	public static void removeGlobalChangeListener(GlobalChangeListener listener, ElementListenerTarget target)
	{
		globalChangeListeners.remove(listener);
		removeFromGlobalTargetMap(listener, target);
	}

	/**
	 * Sends out an event to all globalChangeListeners.
	 */
	private static void notifyGlobalChangeListeners(ElementDescription element, int index, Object oldValue, Object newValue)
	{
		for (GlobalChangeListener listener : globalChangeListeners)
		{
			listener.elementChanged(new ElementChangeEvent(element, index, oldValue, newValue));
		}
	}

	/**
	 * @return The schema version
	 */
	public String getSchemaVersion()
	{
		return getSchemaVersion(this.getClass());
	}

	/**
	 * The schema version is taken from the namespace of the XmlType annotation of the given class.
	 * 
	 * @return The schema version
	 */
	public static String getSchemaVersion(Class<?> c) throws UnsupportedOperationException
	{
		Annotation annotation = c.getAnnotation(XmlType.class);
		if (annotation == null)
		{
			String message = "The class " + c.getPackage().getName() + "." + c.getSimpleName() + " has no XmlType annotation.";
			throw new UnsupportedOperationException(message);
		}
		String namespace = c.getAnnotation(XmlType.class).namespace();
		// A namespace ending in "/4.5/" gives "4.5", and one ending in "/2" gives "2.0", because
		// the last segment is parsed as a float. A last segment that isn't a number throws
		// UnsupportedOperationException.
		if (namespace.endsWith("/"))
		{
			namespace = namespace.substring(0, namespace.length() - 1);
		}
		try
		{
			int index = namespace.lastIndexOf("/");
			return String.valueOf(Float.parseFloat(namespace.substring(index + 1)));
		} catch (Exception e)
		{
			throw new UnsupportedOperationException("No version defined in namespace: " + namespace);
		}
	}

	/**
	 * Marshals the XmlElement into a String, using the context for the phase to which this XmlElement belongs.
	 */
	public String marshal()
	{
		int phase = getProposalPhase();
		return XmlElementMarshaller.getInstance(getXmlElementProvider().getContext(phase)).marshal(this);
	}

	/**
	 * Note that this method leaves the proposal-modified status unchanged: once unmarshalling has finished, a resulting proposal is marked as unchanged.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public static <T extends XmlElement> T unmarshal(InputStream xml, boolean convertToRecentSchema, int phase, Class<T> rootElementType, XmlElement... referencedElements)
			throws ContentNodeException
	{
		// Delegates with copyTargets false.
		return unmarshal(xml, convertToRecentSchema, phase, rootElementType, false, referencedElements);
	}

	/**
	 * Note that this method leaves the proposal-modified status unchanged: once unmarshalling has finished, a resulting proposal is marked as unchanged.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public static <T extends XmlElement> T unmarshal(InputStream xml, boolean convertToRecentSchema, int phase, Class<T> rootElementType, boolean copyTargets, XmlElement... referencedElements)
			throws ContentNodeException
	{
		JAXBContext context = getXmlElementProvider().getContext(phase);
		XmlElement element;
		if (!convertToRecentSchema)
		{
			element = XmlElementUnmarshaller.getInstance(context).unmarshal(xml, copyTargets, referencedElements);
		}
		else
		{
			// The converted XML is buffered in memory in full before it is unmarshalled.
			ByteArrayOutputStream convertedXmlOut = new ByteArrayOutputStream();
			ConverterFactory converterFactory = ProposalXmlConverterFactory.newInstance();
			Conversion conversion = new Conversion(converterFactory);
			conversion.convert(xml, convertedXmlOut);
			ByteArrayInputStream convertedXml = new ByteArrayInputStream(convertedXmlOut.toByteArray());
			element = XmlElementUnmarshaller.getInstance(context).unmarshal(convertedXml, copyTargets, referencedElements);
		}
		// onCreationCompleted() needs to be called for each element in the tree, so that default values are set and
		// custom initialisation is executed
		Iterator<XmlElement> createdElements = element.descendants(true);
		while (createdElements.hasNext())
		{
			createdElements.next().onCreationCompleted();
		}
		// BEGIN: observing times
		if (element instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)
		{
			za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) element;
			Phase2ElementAccess access = new Phase2ElementAccess(proposal);
			Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(access);
			calc.calculate();
			// Update the priority observing times of all pools
			if (proposal.getPools() != null)
			{
				for (Pool pool : proposal.getPools().getPool())
				{
					pool.updatePriorityObsTimes();
				}
			}
		}
		// END: observing times
		if (element instanceof Proposal)
		{
			((Proposal) element).markAsUnchanged();
		}
		// The cast throws ClassCastException when the root isn't of rootElementType. By then the
		// tree is already fully initialised.
		return (T) rootElementType.cast(element);
	}

	/**
	 * Note that this method leaves the proposal-modified status unchanged: once unmarshalling has finished, a resulting proposal is marked as unchanged.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public static <T extends XmlElement> T unmarshal(Reader xml, boolean convertToRecentSchema, int phase, Class<T> rootElementType, XmlElement... referencedElements) throws ContentNodeException
	{
		return unmarshal(xml, convertToRecentSchema, phase, rootElementType, false, referencedElements);
	}

	/**
	 * Note that this method leaves the proposal-modified status unchanged: once unmarshalling has finished, a resulting proposal is marked as unchanged.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public static <T extends XmlElement> T unmarshal(Reader xml, boolean convertToRecentSchema, int phase, Class<T> rootElementType, boolean copyTargets, XmlElement... referencedElements)
			throws ContentNodeException
	{
		JAXBContext context = getXmlElementProvider().getContext(phase);
		XmlElement element;
		if (!convertToRecentSchema)
		{
			element = XmlElementUnmarshaller.getInstance(context).unmarshal(xml, copyTargets, referencedElements);
		}
		else
		{
			ByteArrayOutputStream convertedXmlOut = new ByteArrayOutputStream();
			ConverterFactory converterFactory = ProposalXmlConverterFactory.newInstance();
			Conversion conversion = new Conversion(converterFactory);
			conversion.convert(xml, convertedXmlOut);
			ByteArrayInputStream convertedXml = new ByteArrayInputStream(convertedXmlOut.toByteArray());
			element = XmlElementUnmarshaller.getInstance(context).unmarshal(convertedXml, copyTargets, referencedElements);
		}
		// onCreationCompleted() needs to be called for each element in the tree, so that default values are set and
		// custom initialisation is executed
		Iterator<XmlElement> createdElements = element.descendants(true);
		while (createdElements.hasNext())
		{
			createdElements.next().onCreationCompleted();
		}
		// BEGIN: observing times
		if (element instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)
		{
			Phase2ElementAccess access = new Phase2ElementAccess((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) element);
			Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(access);
			calc.calculate();
		}
		// END: observing times
		if (element instanceof Proposal)
		{
			((Proposal) element).markAsUnchanged();
		}
		return (T) rootElementType.cast(element);
	}

	/**
	 * A validity check is performed. Elements within the Proposals element aren't validated.
	 */
	@SuppressWarnings("unchecked")
	public void validate(SchemaType schemaType) throws InvalidValueException
	{
		// The elements within a "proposals" tag aren't validated
		if (this instanceof Proposals)
		{
			return;
		}
		// Member classes never validate themselves: they pass to their parent, and a member-class
		// element without a parent isn't validated at all.
		if (this.getClass().isMemberClass())
		{
			// Member classes are validated as part of their parent
			if (parent != null)
			{
				parent.validate(schemaType);
			}
			return;
		}
		InputStream xml;
		try
		{
			xml = new ByteArrayInputStream(marshal().getBytes("UTF-8"));

		} catch (UnsupportedEncodingException uee)
		{
			// An exception cannot be thrown, because UTF-8 is a supported encoding
			throw new ContentNodeException("The encoding UTF-8 is not supported.", uee);
		}
		try
		{
			// The whole element is marshalled and validated against the full schema of its phase,
			// using the validator shared by all elements of that phase.
			validator(getProposalPhase()).validate(new StreamSource(xml), schemaType);
		} catch (InvalidValueException ive)
		{
			// InvalidValueException passes through unchanged so isValid can tell invalid data from
			// other failures, which are wrapped.
			throw ive;
		} catch (Exception exception)
		{
			throw new ContentNodeException("Validation error", exception);
		}
	}

	private void performNonSchemaCheckingOnSelfAndAncestors() throws NonSchemaValidationException
	{
		performNonSchemaChecking();
		// allAncestors also holds ancestors of elements that refer to this one, so their checks
		// run as well.
		for (XmlElement element : allAncestors())
		{
			element.performNonSchemaChecking();
		}
	}

	public void performOnSubmissionChecking() throws NonSchemaValidationException
	{
	}

	@SuppressWarnings("unused")
	private void performOnSubmissionCheckingOnSelfAndAncestors() throws NonSchemaValidationException
	{
		performNonSchemaChecking();
		for (XmlElement element : allAncestors())
		{
			element.performNonSchemaChecking();
		}
	}

	public void performNonSchemaChecking() throws NonSchemaValidationException
	{
	}

	/**
	 * @param schemaType
	 *            The type of schema used for validation
	 * @return True if the XmlElement is valid
	 */
	public boolean isValid(SchemaType schemaType)
	{
		try
		{
			validate(schemaType);
			return true;
		} catch (InvalidValueException ive)
		{
			// Only InvalidValueException means invalid; any other failure is rethrown as
			// ContentNodeException.
			return false;
		} catch (Exception exception)
		{
			throw new ContentNodeException("Validation error", exception);
		}
	}

	public static Validator validator(int phase)
	{
		// One validator per phase is created on first use and reused by every element of that
		// phase. getWarnings, getErrors and getFatalErrors all read this shared validator.
		if (validators.get(phase) == null)
		{
			validators.put(phase, new DataModelSchemas(getXmlElementProvider()).fullSchema(phase).newValidator());
		}
		return validators.get(phase);
	}

	/**
	 * Checks the element using the strict schema
	 * 
	 * @throws ContentNodeException
	 *             if <code>validate()</code> throws an exception
	 */
	public boolean isStrictlyValid() throws ContentNodeException
	{
		return isValid(SchemaType.STRICT);
	}

	public List<XmlValidationException> getWarnings()
	{
		return validator(getProposalPhase()).getWarnings();
	}

	/**
	 * @return Map of warnings not picked up by schema validation, with warning ids (unique within the XmlElement) as keys and the warning strings as values
	 */
	public Map<String, String> getNonSchemaWarnings()
	{
		// Warnings are collected lazily, on first access only. Afterwards the map changes only
		// through performWarningUpdate.
		if (nonSchemaWarnings == null)
		{
			nonSchemaWarnings = new HashMap<String, String>();
			// collect the warnings if this hasn't been done yet
			this.collectWarnings();
		}
		return Collections.unmodifiableMap(nonSchemaWarnings);
	}

	/**
	 * @param id
	 * @return Warning status by specified id, null if there is no warning
	 */
	public String getNonSchemaWarning(String id)
	{
		return getNonSchemaWarnings().get(id);
	}

	public List<XmlValidationException> getErrors()
	{
		return validator(getProposalPhase()).getErrors();
	}

	public List<XmlValidationException> getFatalErrors()
	{
		return validator(getProposalPhase()).getFatalErrors();
	}

	public void addElementChangeListener(ElementChangeListener listener, ElementListenerTarget target)
	{
		elementChangeSupport.addElementChangeListener(listener);
		addToTargetMap(listener, target);
	}

	public void removeElementChangeListener(ElementChangeListener listener, ElementListenerTarget target)
	{
		elementChangeSupport.removeElementChangeListener(listener);
		removeFromTargetMap(listener, target);
	}

	public void addCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target)
	{
		completenessChangeListeners.add(listener);
		addToTargetMap(listener, target);
	}

	public void removeCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target)
	{
		completenessChangeListeners.remove(listener);
		removeFromTargetMap(listener, target);
	}

	public void addDescendantChangeListener(DescendantChangeListener listener, ElementListenerTarget target)
	{
		descendantChangeListeners.add(listener);
		addToTargetMap(listener, target);
	}

	public void removeDescendantChangeListener(DescendantChangeListener listener, ElementListenerTarget target)
	{
		descendantChangeListeners.remove(listener);
		removeFromTargetMap(listener, target);
	}

	public static void addGlobalCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target)
	{
		globalCompletenessChangeListeners.add(listener);
		addToGlobalTargetMap(listener, target);
	}

	public static void removeGlobalCompletenessChangeListener(CompletenessChangeListener listener, ElementListenerTarget target)
	{
		globalCompletenessChangeListeners.remove(listener);
		removeFromGlobalTargetMap(listener, target);
	}

	public static void removeListeners(ListenerTargetUse targetUse)
	{
		Set<ElementListenerTarget> allTargets = new HashSet<ElementListenerTarget>();
		// Keys and lists are copied before iterating, because the remove methods called below
		// change these maps.
		allTargets.addAll(targetMap.keySet());
		for (ElementListenerTarget target : allTargets)
		{
			if (targetUse.isInUse(target))
			{
				continue;
			}
			Set<XmlElement> allElements = new HashSet<XmlElement>();
			allElements.addAll(targetMap.get(target).keySet());
			for (XmlElement element : allElements)
			{
				List<EventListener> allListeners = new ArrayList<EventListener>();
				allListeners.addAll(targetMap.get(target).get(element));
				for (EventListener listener : allListeners)
				{
					if (listener instanceof ElementChangeListener)
					{
						element.removeElementChangeListener((ElementChangeListener) listener, target);
					}
					else if (listener instanceof DescendantChangeListener)
					{
						element.removeDescendantChangeListener((DescendantChangeListener) listener, target);
					}
					else if (listener instanceof CompletenessChangeListener)
					{
						element.removeCompletenessChangeListener((CompletenessChangeListener) listener, target);
					}
					else if (listener instanceof WarningListener)
					{
						element.removeWarningListener((WarningListener) listener, target);
					}
					else if ((listener instanceof AttachmentUpdateListener) && (element instanceof AttachmentContainer))
					{
						((AttachmentContainer) element).removeAttachmentUpdateListener((AttachmentUpdateListener) listener, target);
					}
				}
			}
		}
		// Global listeners are kept in a separate map and removed the same way.
		Set<ElementListenerTarget> allGlobalTargets = new HashSet<ElementListenerTarget>();
		allGlobalTargets.addAll(globalTargetMap.keySet());
		for (ElementListenerTarget target : allGlobalTargets)
		{
			if (targetUse.isInUse(target))
			{
				continue;
			}
			List<EventListener> allListeners = new ArrayList<EventListener>();
			allListeners.addAll(globalTargetMap.get(target));
			for (EventListener listener : allListeners)
			{
				if (listener instanceof GlobalChangeListener)
				{
					removeGlobalChangeListener((GlobalChangeListener) listener, target);
				}
				else if (listener instanceof CompletenessChangeListener)
				{
					removeGlobalCompletenessChangeListener((CompletenessChangeListener) listener, target);
				}
			}
		}
	}

	/**
	 * Sets the property, using the validating setter method. The value is converted to the argument type of the setter method.
	 */
	public void setProperty(String propertyName, Object value) throws InvalidValueException
	{
		if (propertyName.equals("")) { throw new IllegalArgumentException("The property name must be a non-empty string."); }
		Method setterMethod = setterMethod(propertyName, "validating");
		Class<?> argumentType = setterMethod.getParameterTypes()[0];
		try
		{
			// The value is first converted by TypeConverter to the setter's parameter type.
			setterMethod.invoke(this, TypeConverter.convert(value, argumentType));
		} catch (ParseException pe)
		{
			// Parse failures stay ParseExceptions. Any other failure, including one thrown inside
			// the setter, becomes an InvalidValueException.
			throw new ParseException(pe.getParsedValue(), pe);
		} catch (Exception exception)
		{
			throw new InvalidValueException(exception);
		}
	}

	/**
	 * Sets the property without performing validation. The value is converted to the argument type of the setter method.
	 */
	public void setPropertyNoValidation(String propertyName, Object value) throws InvalidValueException
	{
		if (propertyName.equals("")) { throw new IllegalArgumentException("The property name must be a non-empty string."); }
		Method setterMethod = setterMethod(propertyName, "non-validating");
		Class<?> argumentType = setterMethod.getParameterTypes()[0];
		try
		{
			setterMethod.invoke(this, TypeConverter.convert(value, argumentType));
		} catch (ParseException pe)
		{
			throw new ParseException(pe.getParsedValue(), pe);
		} catch (Exception exception)
		{
			throw new InvalidValueException(exception);
		}
	}

	public Object getProperty(String propertyName)
	{
		if (propertyName.equals("")) { throw new IllegalArgumentException("The property name must be a non-empty string."); }
		char firstLetter = propertyName.charAt(0);
		if (firstLetter >= 'a' && firstLetter <= 'z')
		{
			firstLetter -= 32;
			propertyName = firstLetter + propertyName.substring(1);
		}
		try
		{
			// An unknown property name has no getter and ends in a ContentNodeException.
			Method getterMethod = getterMethods().get(propertyName);
			return getterMethod.invoke(this);
		} catch (Exception exception)
		{
			throw new ContentNodeException(exception); // An exception isn't expected to occur by normal software execution
		}
	}

	/**
	 * @param propertyName
	 *            The property name
	 * @return True if the property exists for the type of the XmlElement
	 */
	public boolean hasProperty(String propertyName)
	{
		if (propertyName.equals("")) { throw new IllegalArgumentException("The property name must be a non-empty string."); }
		char firstLetter = propertyName.charAt(0);
		if (firstLetter >= 'a' && firstLetter <= 'z')
		{
			firstLetter -= 32;
			propertyName = firstLetter + propertyName.substring(1);
		}
		return getterMethods().get(propertyName) != null;
	}

	public Method getGetterMethod(String propertyName) throws NoSuchMethodException
	{
		Method getterMethod = getterMethods().get(propertyName);
		if (getterMethod != null)
		{
			return getterMethod;
		}
		throw new NoSuchMethodException("The property " + propertyName + " doesn't exist.");
	}

	protected static void addGetterMethod(Map<String, Method> getterMethodMap, List<Method> getterMethods, List<String> elementNames, Class<? extends XmlElement> contentNodeClass,
			String getterMethodName)
	{
		// "getTargetCoords" gives "TargetCoords" and "isOptional" gives "Optional". The three
		// collections are filled only after the method is found, so either all of them change or
		// none.
		int prefixLength = -1;
		if (getterMethodName.startsWith("get"))
		{
			prefixLength = 3;
		}
		else if (getterMethodName.startsWith("is"))
		{
			prefixLength = 2;
		}
		if (prefixLength == -1) { throw new ContentNodeException(getterMethodName + " is no getter method."); }
		String elementName = getterMethodName.substring(prefixLength);
		try
		{
			Method getterMethod = contentNodeClass.getMethod(getterMethodName);
			getterMethodMap.put(elementName, getterMethod);
			elementNames.add(elementName);
			getterMethods.add(getterMethod);
		} catch (NoSuchMethodException nsme)
		{
			throw new ContentNodeException(nsme);
		}
	}

	/**
	 * @param elementName
	 *            The getter method name with the leading "get" or "is" removed
	 * @return The minimum number of occurrence
	 */
	public int getMinOccurs(String elementName)
	{
		// Without a constraint entry, minOccurs defaults to 1, as in XML Schema.
		if (schemaConstraints().get(elementName) == null) { return 1; }
		String minOccursString = schemaConstraints().get(elementName).get("minOccurs");
		if (minOccursString == null) { return 1; }
		return Integer.parseInt(minOccursString);
	}

	/**
	 * @param elementName
	 *            The getter method name with the leading "get" or "is" removed
	 * @return The maximum number of occurrence
	 */
	public int getMaxOccurs(String elementName)
	{
		if (schemaConstraints().get(elementName) == null) { return 1; }
		String maxOccursString = schemaConstraints().get(elementName).get("maxOccurs");
		if (maxOccursString == null) { return 1; }
		// Any value ending in "unbounded" maps to Integer.MAX_VALUE; without an entry the default
		// is 1.
		return maxOccursString.endsWith("unbounded") ? Integer.MAX_VALUE : Integer.parseInt(maxOccursString);
	}

	protected static void addRestriction(Map<String, Map<String, String>> restrictionsMap, String contentNodeName, String restrictionType, String restrictionValue)
	{
		Map<String, String> restrictions = restrictionsMap.get(contentNodeName);
		// The per-node map is created on first use.
		if (restrictions == null)
		{
			restrictions = new Hashtable<String, String>();
			restrictionsMap.put(contentNodeName, restrictions);
		}
		restrictionsMap.get(contentNodeName).put(restrictionType, restrictionValue);
	}

	/**
	 * @return True if the simple name of the given type is "Salticam" or "Rss" (ignoring case)
	 */
	public static boolean isInstrumentConfiguration(Class<? extends XmlElement> elementType)
	{
		return (elementType.getSimpleName().equalsIgnoreCase("Salticam") || elementType.getSimpleName().equalsIgnoreCase("Rss"));
	}
}
