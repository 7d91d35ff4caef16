/*
 * Resolves service configuration values by key, first from a properties file in the process
 * working directory and otherwise from the JDE service property store through
 * ServicePropertyAccess. The two-argument lookup re-reads the file on every call, and the
 * three-argument overload wraps it to substitute a default for null or blank results.
 */
package com.nordeno;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.util.ServicePropertyAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JDENordenoOverrideServicesConstants
{
    private static final Logger logger = LoggerFactory.getLogger(JDENordenoOverrideServicesConstants.class);

    protected static final String PROPERTY_FILE = "service-constants.properties";

    public static String getSvcPropertyValue(IContext context, String key, String defaultValue) throws ServicePropertyException {
        String returnValue = getSvcPropertyValue(context, key);
        // A value made only of whitespace also counts as missing, so "  " yields defaultValue.
        if (returnValue == null || returnValue.trim().equals(""))
            returnValue = defaultValue;
        return returnValue;
    }

    // A key found in the local property file overrides the value configured in JDE.
    public static String getSvcPropertyValue(IContext context, String key) throws ServicePropertyException {
        String workingDir = System.getProperty("user.dir");
        Properties prop = new Properties();
        // The path comes from user.dir, so which file is found depends on where the JVM was
        // started.
        File propertyFile = new File(workingDir+File.separator+PROPERTY_FILE);
        logger.info("Parameter to process: [" + key + "] Property File: " + propertyFile.getAbsolutePath());

        boolean valueExists = false;
        String returnValue = "";
        // When no file exists, the lookup goes straight to JDE without raising an error.
        if (propertyFile.exists()) {
            try (FileInputStream in = new FileInputStream(propertyFile.getAbsolutePath())) {
                prop.load(in);
                // Testing containsKey rather than the value means a key present with an empty
                // value in the file still overrides JDE.
                if (prop.containsKey(key)) {
                    returnValue = prop.getProperty(key);
                    valueExists = true;
                }
            } catch (FileNotFoundException ex) {
                logger.error(ex.getMessage(),ex);
                // Read failures are rethrown as ServicePropertyException instead of falling back
                // to the JDE value.
                throw new ServicePropertyException(context, ex.getMessage());
            } catch (IOException ex) {
                logger.error(ex.getMessage(),ex);
                throw new ServicePropertyException(context, ex.getMessage());
            }
        }

        if (!valueExists) {
            returnValue = ServicePropertyAccess.getSvcPropertyValue(context, key);
            logger.info("Value from JDE: [" + key + "] = " + returnValue);
        } else {
            logger.info("Value from property file: [" + key + "] = " + returnValue);
        }
        return returnValue;
    }

    /**
     * Looks up the key DEMO without a context and prints the result.
     */
    public static void main(String[] args) throws ServicePropertyException {
        System.out.print(getSvcPropertyValue(null, "DEMO"));
    }
}
