// Stand-in for the JD Edwards EnterpriseOne (JDE) exception, which only the JDE host provides.
package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

public class ServicePropertyException extends Exception
{
    public ServicePropertyException(IContext context, String message) {
        super(message);
    }
}
