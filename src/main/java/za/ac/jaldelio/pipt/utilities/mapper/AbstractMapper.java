package za.ac.jaldelio.pipt.utilities.mapper;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.utilities.library.ImageConverter;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;

/**
 * General functionality for mapping classes
 */
public class AbstractMapper {

    /**
     * Not assigned anywhere in this class.
     */
    protected IProposal proposal;
    protected MappingInfo mappingInfo;
    protected String convertCommand;

    /**
     * Marker value indicating that no descendants of an object shall be inserted into the database.
     */
    public final String DO_NOT_INSERT_DESCENDANTS = "do-not-insert-descendants";

    /**
     * Constructor with no convert command (in case no images need to be dealt with).
     * @param mappingInfo object containing id mapping and other information necessary for
     *                    inserting into the database
     */
    public AbstractMapper(MappingInfo mappingInfo) {
        // Leaves convertCommand null, so mappers built this way hand a null command to
        // ImageConverter if convert is ever called.
        this(mappingInfo, null);
    }

    /**
     * Constructor.
     * @param mappingInfo object containing id mapping and other information necessary for
     *                    inserting into the database
     * @param convertCommand command for converting images, or null if not necessary
     */
    public AbstractMapper(MappingInfo mappingInfo, String convertCommand) {
        this.mappingInfo = mappingInfo;
        this.convertCommand = convertCommand;
    }

    /**
     * Inserts the given XML object (if it is not already in the database) using it's appropriate mapping.
     * It also recursively inserts all the associated child objects.
     * @param element object representation of the XML element to be inserted
     * @return unique identifier of the object inserted
     * @throws Exception if there is an exception during the insertion
     */
    public String insert(XmlElement element) throws Exception{

        // If the element is null, do nothing
        if (element == null) {
            return null;
        }

        // If the object has already been inserted, only return the id of the object
        if (mappingInfo.isMapped(element)){
            // Each element is inserted at most once, so shared or cyclic references do not
            // duplicate rows. The recorded id is returned even if it is null because no mapping
            // method existed.
            return mappingInfo.getMappedId(element);
        }

        // Get the name of the element and print it
        String elementName = element.getClass().getSimpleName();
        System.err.println("ELEMENT :: "+elementName);

        // If more than one annotated method accepts the element's class, the one used depends on
        // the order of getMethods, which Java does not specify.
        Method method = null;

        // Find the method that has the mapping annotation that corresponds to the XML element class in question.
        // Note that some classes might not have an insert method, hence the null result possibility.
        for (Method m : this.getClass().getMethods()) {
            Mapping mappingAnnotation = m.getAnnotation(Mapping.class);
            if (mappingAnnotation != null) {
                // isAssignableFrom also matches subclasses, so a mapping declared for a supertype
                // catches every element class derived from it.
                if (mappingAnnotation.value().isAssignableFrom(element.getClass())) {
                    method = m;
                    break;
                }
            }
        }

        Object id = null;

        // Only if a method is found, then we attempt to insert the object.
        if (method != null) {
            // Call the method
            System.err.println("CALLING METHOD "+method.getName());
            // Exceptions thrown by the mapping method arrive wrapped in InvocationTargetException;
            // MappingService reads the target exception's message for the log.
            id = method.invoke(this, element);
        } else {
            System.err.println("NO METHOD FOUND FOR ELEMENT: "+element);
        }

        // If the id is of the custom type DoNotInsertDescendants, get the id from the class.
        Object mappedId = id;
        // A DoNotInsertDescendants result is unwrapped for the id recorded in mappingInfo and returned.
        if (id instanceof DoNotInsertDescendants) {
            mappedId = ((DoNotInsertDescendants)id).getId();
        }

		// Log in the mapping information that the object has been processed. Note that this
		// should happen before we attempt to recursively process the children.
        mappingInfo.setMapped(element, (mappedId != null ? mappedId.toString() : null));

		// Check if we should recursively attempt to insert those objects that were referenced
		// from the current object. If the ID is of custom type DoNotInsertDescendants, we should not.
        if (!(id instanceof DoNotInsertDescendants)) {
            // Elements without a mapping method still have their children inserted. Only a
            // DoNotInsertDescendants result stops the descent.
            insertChildren(element);
        }

        return (mappedId != null ? mappedId.toString() : null);
    }

    /**
     * Insert the children of the given element into the database.
     *
     * @param element object representation of the XML element that needs its children inserted
     * @throws Exception problem inserting the children
     */
    public void insertChildren(XmlElement element) throws Exception {
        // Get all of the child elements of the given element.  These can be
        // either XmlElements themselves or Lists of XmlElements
        for (String childElementName : element.elements()) {

            // Get the method needed to extract the actual object
            Method m = element.getterMethods().get(childElementName);

            // Get the actual object
            Object childObject;

            try {
                // Both reflection failures become InvalidValueException, with the getter name and
                // the reason in the message.
                childObject = m.invoke(element);
            } catch (IllegalAccessException iae) {
                throw new InvalidValueException(new Exception("The getter method "+m.getName()+" couldn't be invoked"
                        + " because of the following reason: " + iae.getMessage() + " This is an implementation error;"
                        + " please contact a PIPT developer."));
            } catch (InvocationTargetException ite ) {
                throw new InvalidValueException(new Exception("The getter method "+m.getName()+" couldn't be invoked"
                        + " because of the following reason: " + ite.getCause() + " This is an implementation error;"
                        + " please contact a PIPT developer.", ite.getCause()));
            }

            // If the object is null, we're not interested
            if (childObject == null) {
                continue;
            }

            // If the object is itself and XmlElement, then we insert it into the database (if required)
            if (childObject instanceof XmlElement) {
                // The child's id is not used here; it is available later through mappingInfo.
                insert((XmlElement) childObject);
            }

            // Otherwise, if the it is a List of XmlElements, we insert those in the list.
            else if (childObject instanceof List) {
                // Children that are neither XmlElement nor List, such as plain values, are
                // skipped.
                System.err.println("LIST :: "+childElementName);
                insertList((List<?>) childObject);
            }
        }
    }
    
    /**
     * Inserts every item of the given list that is an XmlElement; other items are ignored.
     * @param list list of items to insert
     * @throws Exception if there is an exception during the insertion
     */
    private void insertList(List<?> list) throws Exception {
        // Only direct items are handled, so lists nested inside the list are not descended into.
        for (Object listItem : list) {
            if (listItem instanceof XmlElement){
                insert((XmlElement)listItem);
            }
        }
    }

    /**
     * Converts an image file from the source format to the target format and size.
     *
     * @param source bytes (i.e. content) of the image file to be converted
     * @param sourceFormat format in which the image is given (e.g. jpg)
     * @param targetFormat target format that the image will be converted to (e.g. png)
     * @param targetSize required size of the target image
     * @return bytes of the converted image, or null if the conversion failed
     * @throws java.io.IOException when there is a problem converting the image
     */
    protected byte[] convert(byte[] source, String sourceFormat, String targetFormat, Dimension targetSize) throws IOException {

        // Create a buffer for copying data in chunks of 1 kB from one file to another
        byte[] buffer = new byte[1024];

        // Create a temporary source file (and its streams for copying the data inside the source byte array to the temp file)
        InputStream in = new ByteArrayInputStream(source);
        // The suffix puts the format in the temporary file's name, e.g. "Source_123.jpg" for
        // sourceFormat "jpg".
        File tmpSource = File.createTempFile("Source_", "." + sourceFormat);
        OutputStream out = new FileOutputStream(tmpSource);

        // Copy the data from the source array to the temporary file
        try {
            // Copies in 1024-byte chunks until read returns -1 at the end of the array.
            while (true) {
                int readBytes = in.read(buffer);
                if (readBytes == -1)
                    break;
                out.write(buffer, 0, readBytes);
            }
        } finally {
            in.close();
            out.close();
        }

        // Create an empty temporary target file to receive the converted image
        File tmpTarget = File.createTempFile("Target_", "." + targetFormat);

        // Create a buffer for storing messages from the converter
        StringBuilder messages = new StringBuilder();

        // Call the file converter
        boolean success = false;
        try {
            success = ImageConverter.convert(convertCommand, tmpSource, tmpTarget, targetSize, messages);
        } finally {
            tmpSource.delete();
            if (!success) {
                tmpTarget.delete();
            }
        }

        // If the conversion was a success....
        if (success) {
            // ... read the data from the temporary target file to an output stream, which is in turn converted to a byte array
            // Create the input and output streams needed for this, as well as the byte array that is to contain the
            // converted image.
            InputStream targetIn = new FileInputStream(tmpTarget);
            ByteArrayOutputStream targetOut = new ByteArrayOutputStream();
            try {
                while (true) {
                    int readBytes = targetIn.read(buffer);
                    if (readBytes == -1)
                        break;
                    targetOut.write(buffer, 0, readBytes);
                }
            } finally {
                targetIn.close();
                targetOut.close();
                tmpTarget.delete();
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
            // content.
            return targetOut.toByteArray();
        }

        // If the conversion was not a success, print an error message
        System.err.println("Image conversion failed: "+messages.toString());
        // Callers must expect null when the conversion fails; the converter's messages go only to
        // stderr.
        return null;
    }

    /**
     * Simple wrapper for the id returned by an insert method. If an insert method returns
     * an instance of this class, the wrapped id is recorded as the mapped id, but the
     * children of the element are not inserted.
     */
    public static class DoNotInsertDescendants {
        /**
         * May be null, in which case the element is recorded with a null id.
         */
        private final Object id;
        public DoNotInsertDescendants(Object id) {
            this.id = id;
        }
        public Object getId() {
            return id;
        }
    }
}
