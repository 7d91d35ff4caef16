// Stand-in for the JD Edwards EnterpriseOne (JDE) service property lookup, which only the JDE host provides:
// the value configured for a key is given as a Java system property (-DKEY=value), null where none is.
package oracle.e1.bssvfoundation.util;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;

public class ServicePropertyAccess
{
    public static String getSvcPropertyValue(IContext context, String key) throws ServicePropertyException {
        return System.getProperty(key);
    }
}
