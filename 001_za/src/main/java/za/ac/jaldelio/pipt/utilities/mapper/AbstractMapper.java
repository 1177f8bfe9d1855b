/*
 * Walks a tree of XmlElement objects and stores each one through a subclass method picked by its
 * @Mapping annotation. The id that method returns is recorded in the shared MappingInfo, so each
 * element is handled once. insert resolves references, dispatches to the mapping method, records
 * the id, then calls insertChildren. insertChildren reads every child through the element's
 * getters and passes single elements back to insert and lists to insertList, giving a depth-first
 * pass. convert lets mapping methods turn image bytes into another format and size by way of
 * temporary files.
 */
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

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.utilities.library.ImageConverter;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class AbstractMapper {

  protected Proposal proposal;
  /**
   * Holds the element-to-id records that stop an element reached twice from being inserted twice.
   */
  protected MappingInfo mappingInfo;

  public AbstractMapper(MappingInfo mappingInfo) {
    this.mappingInfo = mappingInfo;
  }

  public String insert(XmlElement element) throws Exception {
    if (element == null)
      return null;
    // A reference is swapped for the element it points to, so the mapped check and the dispatch
    // act on the real element and a shared element gets a single id.
    if (element instanceof ElementReference)
      element = element.referenceHandler().get((ElementReference) element);
    // An element that is already mapped returns its stored id without calling a mapping method or
    // revisiting its children.
    if (mappingInfo.isMapped(element))
      return mappingInfo.getMappedId(element);

    String elementName = element.getClass().getSimpleName();
    System.err.println("ELEMENT :: " + elementName);

    // Invoke the Mapping method for this element
    Method method = null;
    // Takes the first public method, inherited ones included, whose @Mapping type is the element's
    // class or a supertype. If several match, the winner depends on the order getMethods returns
    // them in, and that order is not fixed.
    for (Method m : this.getClass().getMethods()) {
      Mapping mappingAnnotation = m.getAnnotation(Mapping.class);
      if (mappingAnnotation != null && mappingAnnotation.value().isAssignableFrom(element.getClass())) {
        method = m;
        break;
      }
    }
    // The id is recorded before the children are walked, so a child that leads back to this
    // element finds it mapped and stops. An element with no mapping method is recorded with a null
    // id and still has its children inserted.
    Object id = null;
    if (method != null) {
      System.err.println("CALLING METHOD " + method.getName());
      // The mapping method gets the element as its only argument, and anything it throws arrives
      // wrapped in an InvocationTargetException.
      id = method.invoke(this, element);
    } else
      System.err.println("NO METHOD FOUND FOR ELEMENT: " + element);

    // Store the id
    mappingInfo.setMapped(element, id != null ? id.toString() : null);

    // Now insert any children of the current element
    insertChildren(element);

    return id != null ? id.toString() : null;
  }

  public void insertChildren(XmlElement element) throws Exception {
    if (element instanceof ElementReference)
      element = element.referenceHandler().get((ElementReference) element);
    // Each child name is looked up in getterMethods() and its getter called with no arguments.
    // Null children are skipped, and values that are neither XmlElement nor List are ignored.
    for (String childElementName : element.elements()) {
      // Invoke the null-argument method to get the child object
      Object childObject;
      Method method = (Method) element.getterMethods().get(childElementName);
      try {
        childObject = method.invoke(element);
      } catch (IllegalAccessException iae) {
        throw new InvalidValueException(new Exception("The getter method " + method.getName()
            + " couldn't be invoked because of the following reason: " + iae.getMessage()
            + " This is an implementation error; please contact a PIPT developer."));
      } catch (InvocationTargetException ite) {
        // This branch keeps the getter's own exception as the cause, so the service's root-cause
        // walk reports its message.
        throw new InvalidValueException(new Exception("The getter method " + method.getName()
            + " couldn't be invoked because of the following reason: " + ite.getCause()
            + " This is an implementation error; please contact a PIPT developer.", ite.getCause()));
      }
      if (childObject == null)
        continue;
      else if (childObject instanceof XmlElement)
        insert((XmlElement) childObject);
      else if (childObject instanceof List<?>) {
        System.err.println("LIST :: " + childElementName);
        insertList((List<?>) childObject);
      }
    }
  }

  /**
   * helper function to insert the XmlElement items of a list into the
   * database
   * 
   * @param list
   * @throws Exception
   */
  private void insertList(List<?> list) throws Exception {
    // Only XmlElement items are inserted; anything else, including a nested list, is skipped.
    for (Object listItem : list) {
      if (listItem instanceof XmlElement)
        insert((XmlElement) listItem);
    }
  }

  /**
   * Converts a byte array image file into a new format and size
   * 
   * @param source ,
   *          source image formatted as a byte array
   * @param sourceFormat ,
   *          the format of the source image
   * @param targetFormat
   * @param targetSize
   * @return new image as formated as a byte array or null if unable to convert
   * @throws IOException
   */
  protected byte[] convert(byte[] source, String sourceFormat, String targetFormat, Dimension targetSize) throws IOException {
    byte[] buffer = new byte[1024];
    InputStream in = new ByteArrayInputStream(source);
    // ImageConverter takes files, so the source bytes are first copied into a temporary file.
    File tmpSource = File.createTempFile("Source_", "." + sourceFormat);
    File tmpTarget = null;
    // The outer finally deletes both temporary files on every path: the successful return, the
    // null return and an exception. tmpTarget starts null so the finally can tell whether it was
    // ever created.
    try {
    OutputStream out = new FileOutputStream(tmpSource);
    try {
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

    tmpTarget = File.createTempFile("Target_", "." + targetFormat);
    StringBuilder messages = new StringBuilder();
    // messages collects the converter's text, which is printed only when the converter reports
    // failure.
    boolean success = ImageConverter.convert(tmpSource, tmpTarget, targetSize, messages);
    if (success) {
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
      }
      return targetOut.toByteArray();
    }

    System.err.println("Image conversion failed: " + messages.toString());
    // A failed conversion returns null rather than throwing, so callers must check the result.
    return null;
    } finally {
      tmpSource.delete();
      if (tmpTarget != null)
        tmpTarget.delete();
    }
  }

}
