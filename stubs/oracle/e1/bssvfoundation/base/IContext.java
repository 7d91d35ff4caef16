// Stand-in for the JD Edwards EnterpriseOne (JDE) context, which only the JDE host provides.
package oracle.e1.bssvfoundation.base;

public interface IContext
{
}
