/*
 * Loads the first SQL environment part on the class path, prints the compile-time description of
 * each type it provides, then drives the runtime meta objects against in-memory implementations
 * that print every call they receive. The helpers find a runtime constructor, method or property
 * by name, then use its number to index the compile-time lists for parameter counts and defaults,
 * and dispatch through the runtime demux interfaces. This relies on both sides sharing one
 * numbering. Order in main matters: the connection is built first, and each object a call returns
 * becomes the receiver of later calls.
 */
package example;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlConnection;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlQuery;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlQueryProcedureCall;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlQueryWithSelect;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlQueryWithoutSelect;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.ISqlTransaction;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlConnectionRtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryProcedureCallRtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryRtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryWithSelectRtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryWithoutSelectRtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlTransactionRtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.IndexOperatorInfo;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.StringJoiner;

/**
 * Does the part of the XBSL compiler and runtime that load the SQL plug-in. There is no database behind it:
 * each ISql* implementation below only keeps what it is handed, prints it and answers from it.
 */
public final class SqlHostExample {

    static final String CONNECTION_STRING = "Server=localhost;Database=shop";
    static final String SELECT_TEXT = "SELECT name FROM goods";
    /**
     * Nothing here parses the &Name markers; the text is passed through as is, and the names only
     * line up with those set through PARAMETERS.
     */
    static final String SELECT_TEXT_FILTERED = "SELECT name FROM goods WHERE price > &Price";
    static final String UPDATE_TEXT = "UPDATE goods SET price = &Price WHERE name = &Name";
    static final String CALL_TEXT = "CALL restock(&Name, &Count)";
    /**
     * Each row is an argument list handed whole to call as its varargs array, so its elements
     * become the arguments. Two-element rows leave trailing parameters to compile-time defaults,
     * while the three-element row also supplies a data type. The last row is a name and a data
     * type for the out-parameter type setter.
     */
    static final Object[][] PARAMETERS = {{"Price", 100}, {"Price", 120, "Number"}, {"Name", "tea"}, {"Count", 0}, {"Count", "Number"}};

    /**
     * Has no body, so IBslProcess declares no abstract methods; this single instance is passed to
     * every runtime call.
     */
    static final IBslProcess PROCESS = new IBslProcess() {
    };

    /**
     * Throws NoSuchElementException during class initialization when no implementation is
     * registered with ServiceLoader, so main never runs.
     */
    static final ICtEnvironmentPart PART = ServiceLoader.load(ICtEnvironmentPart.class).findFirst().orElseThrow();

    record Connection(String connectionString) {
    }

    static final class Query {
        String text;
        /**
         * Insertion-ordered so the printed map lists parameters in the order they were set; a
         * repeated name overwrites its value but keeps its first position.
         */
        final Map<String, Object> parameters = new LinkedHashMap<>();
        /**
         * Filled only by setOutParameterType, and copied out as the result of the procedure call's
         * execute.
         */
        final Map<String, Object> outTypes = new LinkedHashMap<>();

        Query(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "query '" + text + "' " + parameters;
        }
    }

    public static void main(String[] args) {
        // Types with no compile-time meta object still get a line, from describe's null branch.
        for (G5TypeSpec type : PART.getTypesProvider().getTypes()) {
            describe(type, PART.getMetaObject(type));
        }
        System.out.println();

        // The type arguments fix what each runtime handle is: Connection for connections, Query
        // for all three query kinds, and a List<String> as the transaction log.
        SqlConnectionRtMetaObject connectionRt = new SqlConnectionRtMetaObject(new ISqlConnection<Connection, Query, Query, Query, List<String>>() {
            public Connection constructor(String connectionString, IBslProcess bslProcess) {
                return got("constructor", new Connection(connectionString), connectionString);
            }

            public Query createWithoutSelectScript(Connection $this, String text) {
                return got("createWithoutSelectScript", new Query(text), $this, text);
            }

            public Query createProcedureCallScript(Connection $this, String text) {
                return got("createProcedureCallScript", new Query(text), $this, text);
            }

            public Query createWithSelectScript(Connection $this, String text) {
                return got("createWithSelectScript", new Query(text), $this, text);
            }

            public List<String> beginTransaction(Connection $this, IBslProcess bslProcess) {
                // Returns a mutable ArrayList because commit, rollback and close append to it; an
                // immutable List.of result would make those add calls throw
                // UnsupportedOperationException.
                return got("beginTransaction", new ArrayList<>(List.of("begun on " + $this.connectionString())), $this);
            }

            public void close(Connection $this, IBslProcess bslProcess) {
                got("close", null, $this);
            }
        });
        SqlQueryRtMetaObject queryRt = new SqlQueryRtMetaObject(new ISqlQuery<Query, Object, Object>() {
            public String getText(Query $this) {
                return got("getText", $this.text, $this);
            }

            public void setText(Query $this, String value) {
                $this.text = got("setText", value, $this, value);
            }

            public void setParameterValue(Query $this, String name, Object value, Object dataType) {
                // The data type is only logged; the map keeps the value alone.
                $this.parameters.put(name, got("setParameterValue", value, $this, name, value, dataType));
            }
        });
        SqlQueryWithoutSelectRtMetaObject updateRt = new SqlQueryWithoutSelectRtMetaObject(
                (ISqlQueryWithoutSelect<Query>) q -> got("execute", q.parameters.size(), q));
        SqlQueryWithSelectRtMetaObject selectRt = new SqlQueryWithSelectRtMetaObject(
                (ISqlQueryWithSelect<Query, String>) (q, p) -> got("execute", "rows of " + q, q));
        SqlQueryProcedureCallRtMetaObject callRt = new SqlQueryProcedureCallRtMetaObject(new ISqlQueryProcedureCall<Query, Object, Object, Object, Map<String, Object>>() {
            public void setOutParameterValue(Query $this, String name, Object value, Object dataType) {
                $this.parameters.put(name, got("setOutParameterValue", value, $this, name, value, dataType));
            }

            public void setOutParameterType(Query $this, String name, Object dataType) {
                $this.outTypes.put(name, got("setOutParameterType", dataType, $this, name, dataType));
            }

            public Map<String, Object> execute(Query $this, IBslProcess bslProcess) {
                // Returns a copy, so later changes to outTypes do not change a result already
                // handed out.
                return got("execute", new LinkedHashMap<>($this.outTypes), $this);
            }
        });
        SqlTransactionRtMetaObject transactionRt = new SqlTransactionRtMetaObject(new ISqlTransaction<List<String>>() {
            public void commit(List<String> $this, IBslProcess bslProcess) {
                $this.add(got("commit", "committed", $this));
            }

            public void rollback(List<String> $this, IBslProcess bslProcess) {
                $this.add(got("rollback", "rolled back", $this));
            }

            public void close(List<String> $this, IBslProcess bslProcess) {
                $this.add(got("close", "closed", $this));
            }
        });

        Object connection = create(connectionRt, CONNECTION_STRING);
        Object select = call(connectionRt, "CreateQueryWithSelect", connection, SELECT_TEXT);
        // Methods are looked up by either their English or their Russian name, and both spellings
        // are used below.
        Object update = call(connectionRt, "СоздатьЗапросБезВыборки", connection, UPDATE_TEXT);
        Object procedure = call(connectionRt, "CreateQueryProcedureCall", connection, CALL_TEXT);
        get(queryRt, "Text", select);
        set(queryRt, "Текст", select, SELECT_TEXT_FILTERED);
        // The select query's text has just been replaced through the Russian property name, so
        // this parameter belongs to the filtered text.
        call(queryRt, "SetParameterValue", select, PARAMETERS[0]);
        call(queryRt, "УстановитьЗначениеПараметра", update, PARAMETERS[1]);
        call(queryRt, "SetParameterValue", update, PARAMETERS[2]);
        call(selectRt, "Execute", select);
        call(updateRt, "Выполнить", update);
        call(callRt, "SetOutParameterValue", procedure, PARAMETERS[3]);
        call(callRt, "УстановитьТипВыходногоПараметра", procedure, PARAMETERS[4]);
        call(callRt, "Execute", procedure);
        // The returned list is the receiver for the transaction calls below, each of which appends
        // an entry to it.
        Object transaction = call(connectionRt, "НачатьТранзакцию", connection);
        call(transactionRt, "Commit", transaction);
        call(transactionRt, "Откатить", transaction);
        call(transactionRt, "Close", transaction);
        call(connectionRt, "Закрыть", connection);
        try {
            // Passing the method count as the number points one past the last method. Only
            // IllegalStateException is caught and printed; any other exception escapes main.
            connectionRt.callMethodN(connectionRt.getPermanentMetaMethods().size(), connection, new Object[0], PROCESS);
        } catch (IllegalStateException e) {
            System.out.println("SqlConnection method " + connectionRt.getPermanentMetaMethods().size() + ": " + e);
        }
    }

    /**
     * A null compile-time object means the part has no description for this type, and only one
     * line is printed.
     */
    static void describe(G5TypeSpec type, ICompileTimeMetaObject ct) {
        if (ct == null) {
            System.out.println(type + ": no description");
            return;
        }
        System.out.println(type + ":");
        for (IParameterCollection ctor : ct.getMetaConstructors()) {
            System.out.println("  new " + type + parameters(ctor));
        }
        for (ICompileTimeMetaMethod method : ct.getPermanentMetaMethods()) {
            // Return types and implemented interface are optional, and are left out of the line
            // when null.
            System.out.println("  " + method.name().en() + "/" + method.name().ru() + parameters(method)
                    + (method.returnTypes() == null ? "" : " -> " + method.returnTypes())
                    + (method.implemented() == null ? "" : ", implements " + method.implemented()));
        }
        for (ICompileTimeMetaProperty property : ct.getPermanentMetaProperties()) {
            System.out.println("  property " + property.name().en() + "/" + property.name().ru() + ": " + property.types()
                    + (property.writable() ? ", read and write" : ", read only"));
        }
        IndexOperatorInfo index = ct.getIndexOperatorInfo();
        if (index != null) {
            System.out.println("  [" + index.keyTypes() + "] -> " + index.valueTypes() + (index.readOnly() ? ", read only" : ""));
        }
        if (ct.hasDynamicProperties()) {
            System.out.println("  dynamic properties");
        }
    }

    /**
     * Builds a signature such as (a: T, b: U = d), where each name entry is all of the parameter's
     * name variants joined with "/". An empty collection gives "()". A null default counts as no
     * default, so it is not shown.
     */
    static String parameters(IParameterCollection parameters) {
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        for (int i = 0; i < parameters.parameterNames().length; i++) {
            Object defaultValue = parameters.defaultValues()[i];
            joiner.add(String.join("/", parameters.parameterNames()[i]) + ": " + parameters.parameterTypes()[i]
                    + (defaultValue == null ? "" : " = " + defaultValue));
        }
        return joiner.toString();
    }

    /**
     * Prints the call and its arguments, adds "-> answer" only when the answer is non-null, and
     * returns the answer unchanged so the implementations can log and return in one expression.
     */
    static <T> T got(String call, T answer, Object... arguments) {
        System.out.println("    impl." + call + Arrays.toString(arguments) + (answer == null ? "" : " -> " + answer));
        return answer;
    }

    /**
     * Picks the first runtime constructor whose compile-time counterpart, found by the same
     * number, takes exactly as many parameters as were given. Defaults are not applied here, so
     * the arity must match exactly.
     */
    static Object create(MetaObjectBase rt, Object... args) {
        ICompileTimeMetaObject ct = PART.getMetaObject(rt.owner());
        for (IMetaConstructor ctor : rt.getMetaConstructors()) {
            if (ct.getMetaConstructors().get(ctor.number()).parameterNames().length == args.length) {
                System.out.println("new " + rt.owner() + Arrays.toString(args));
                return ((IMetaConstructorInvocationDemux) rt).create(rt.owner(), ctor.number(), args, PROCESS);
            }
        }
        // Reached when no constructor has the given arity, including when the type has no
        // constructors at all.
        throw new IllegalArgumentException("no constructor of " + args.length + " parameters");
    }

    static Object call(MetaObjectBase rt, String name, Object receiver, Object... args) {
        // Takes the first method whose name matches; orElseThrow raises NoSuchElementException for
        // an unknown name.
        IMetaMethod method = rt.getPermanentMetaMethods().stream().filter(m -> m.name().matches(name)).findFirst().orElseThrow();
        Object[] defaults = PART.getMetaObject(rt.owner()).getPermanentMetaMethods().get(method.number()).defaultValues();
        // Pads the arguments to the compile-time parameter count and fills the tail from that
        // method's defaults. With three parameters and args {"Price", 100}, params becomes
        // {"Price", 100, defaults[2]}. Passing more arguments than parameters makes the arraycopy
        // length negative, and arraycopy throws.
        Object[] params = Arrays.copyOf(args, defaults.length);
        System.arraycopy(defaults, args.length, params, args.length, defaults.length - args.length);
        System.out.println(rt.owner() + "." + name + Arrays.toString(params) + ", method " + method.number());
        // A void method gives null, so nothing more is printed, and null is returned as the call's
        // receiver-free result.
        Object answer = ((IMetaMethodInvocationDemux) rt).callMethodN(method.number(), receiver, params, PROCESS);
        if (answer != null) {
            System.out.println("  = " + answer);
        }
        return answer;
    }

    /**
     * Matching works as in call: the first property whose name matches, or NoSuchElementException.
     */
    static IMetaProperty property(MetaObjectBase rt, String name) {
        return rt.getPermanentMetaProperties().stream().filter(p -> p.name().matches(name)).findFirst().orElseThrow();
    }

    static void get(MetaObjectBase rt, String name, Object receiver) {
        System.out.println(rt.owner() + "." + name + ", property " + property(rt, name).number());
        // Reads through the property number, not the name, so the same property is looked up again
        // from the runtime list.
        System.out.println("  = " + ((IMetaPropertyInvocationDemux) rt).getPropertyN(property(rt, name).number(), receiver, PROCESS));
    }

    /**
     * Prints before writing, so the log line appears even when the setter throws.
     */
    static void set(MetaObjectBase rt, String name, Object receiver, Object value) {
        System.out.println(rt.owner() + "." + name + " = " + value + ", property " + property(rt, name).number());
        ((IMetaPropertyInvocationDemux) rt).setPropertyN(property(rt, name).number(), receiver, value, PROCESS);
    }
}
