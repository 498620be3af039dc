/*
 * Checks the SQL compile-time descriptions and their runtime dispatchers without a database, by
 * giving each runtime object a dynamic proxy that records every call it receives. A test looks up
 * a member on the compile-time object by its English or Russian name. It then uses that member's
 * position in the compile-time list as the runtime number, and calls the runtime object with a
 * fixed receiver and process. The recorded names and arguments show which interface method was
 * reached, in what order and with what arguments. The returned value shows how the runtime object
 * passes on or converts the proxy's answer. Other checks cover the service lookup of the
 * environment part, declared parameter, default and return types, and the IllegalStateException
 * for numbers past the end.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlConnectionType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlDataTypeEnumType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlProcedureCallResultType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryProcedureCallType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithoutSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlSelectResultType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlTransactionType;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.api.SqlCtEnvironmentPart;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.stream.Stream;

class SqlMetaObjectsTest {

    /**
     * An empty process whose identity is checked in the recorded argument lists, which shows which
     * runtime calls forward the process and which do not.
     */
    static final IBslProcess PROCESS = new IBslProcess() {
    };

    /**
     * A plain Object compares by identity, so finding RECEIVER in a recorded list proves the
     * runtime object passed this very receiver through.
     */
    static final Object RECEIVER = new Object();

    /**
     * The platform's Undefined value, used both as an explicit argument and as the expected
     * default of optional parameters.
     */
    static final Object UNDEFINED = UndefinedG5Type.VALUE_INSTANCE;

    /**
     * Every recorder made in one test shares this list, so calls through different proxies land in
     * one ordered list. JUnit's default per-method lifecycle gives each test a fresh, empty list.
     */
    final List<List<Object>> calls = new ArrayList<>();

    /** Записывает каждый вызов (имя метода и аргументы); отвечает именем метода, а для int — числом 7. */
    <T> T recorder(Class<T> type) {
        // Proxy passes null args for a method without parameters, and Arrays.stream(null) throws
        // NullPointerException. So only calls carrying at least one argument can be recorded;
        // every expected call here carries a receiver or constructor arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(Stream.concat(Stream.of(method.getName()), Arrays.stream(args)).toList());
            // The fixed 7 lets a number-returning call be traced to MetaUtils.asNum(7). The method
            // name as an answer lets a test tell from the returned value alone which interface
            // method was reached.
            return method.getReturnType() == int.class ? 7 : method.getName();
        }));
    }

    /**
     * Term matching accepts either the English or the Russian name, and the first match wins. A
     * name with no match throws NoSuchElementException and fails the test.
     */
    static ICompileTimeMetaMethod method(ICompileTimeMetaObject ct, String name) {
        return ct.getPermanentMetaMethods().stream().filter(m -> m.name().matches(name)).findFirst().orElseThrow();
    }

    /**
     * The compile-time position is used as the runtime method number, so every call also checks
     * that both sides number methods in the same order. For example, CreateQueryWithoutSelect at
     * position i must make the runtime object call createWithoutSelectScript.
     */
    static Object call(IMetaMethodInvocationDemux rt, ICompileTimeMetaObject ct, String name, Object... params) {
        return rt.callMethodN(ct.getPermanentMetaMethods().indexOf(method(ct, name)), RECEIVER, params, PROCESS);
    }

    @Test
    void compilerFindsThePartAndEachSqlTypeItsDescription() {
        // Only the first provider found is taken, so this check fails if some other
        // ICtEnvironmentPart provider comes first.
        ICtEnvironmentPart part = ServiceLoader.load(ICtEnvironmentPart.class).findFirst().orElseThrow();
        assertInstanceOf(SqlCtEnvironmentPart.class, part);
        // Maps each SQL type that must have a description to the singleton expected to describe
        // it.
        Map<G5TypeSpec, ICompileTimeMetaObject> expected = Map.of(
                SqlConnectionType.INSTANCE, SqlConnectionCtMetaObject.INSTANCE,
                SqlQueryType.INSTANCE, SqlQueryCtMetaObject.INSTANCE,
                SqlQueryWithoutSelectType.INSTANCE, SqlQueryWithoutSelectCtMetaObject.INSTANCE,
                SqlQueryWithSelectType.INSTANCE, SqlQueryWithSelectCtMetaObject.INSTANCE,
                SqlQueryProcedureCallType.INSTANCE, SqlQueryProcedureCallCtMetaObject.INSTANCE,
                SqlProcedureCallResultType.INSTANCE, SqlProcedureCallResultCt.INSTANCE,
                SqlSelectResultType.INSTANCE, SqlSelectResultCt.INSTANCE,
                SqlTransactionType.INSTANCE, SqlTransactionCtMetaObject.INSTANCE);
        assertTrue(part.getTypesProvider().getTypes().containsAll(expected.keySet()));
        // For a provided type outside the map, expected.get gives null, so assertSame demands that
        // the part also returns null for it.
        for (G5TypeSpec type : part.getTypesProvider().getTypes()) {
            assertSame(expected.get(type), part.getMetaObject(type), type.toString());
        }
        // The data-type enumeration must have no description, whether or not the provider lists
        // it.
        assertNull(part.getMetaObject(SqlDataTypeEnumType.INSTANCE));
    }

    @Test
    void connectionIsCreatedAndCreatesQueriesAndTransactions() {
        SqlConnectionCtMetaObject ct = SqlConnectionCtMetaObject.INSTANCE;
        SqlConnectionRtMetaObject rt = new SqlConnectionRtMetaObject(recorder(ISqlConnection.class));
        // parameterNames()[0] holds every name of the first parameter, English first. List.of
        // spreads that array into the two-element list compared here.
        assertEquals(List.of("ConnectionString", "СтрокаПодключения"), List.of(ct.getMetaConstructors().get(0).parameterNames()[0]));
        assertEquals(Set.of(StringG5Type.INSTANCE), ct.getMetaConstructors().get(0).parameterTypes()[0]);
        // Constructor number 0 reaches the recorder's constructor method with the argument and the
        // process but no receiver. Its answer is returned unchanged.
        assertEquals("constructor", rt.create(SqlConnectionType.INSTANCE, 0, new Object[]{"Server=db"}, PROCESS));
        assertEquals("createWithoutSelectScript", call(rt, ct, "CreateQueryWithoutSelect", "UPDATE"));
        assertEquals("createProcedureCallScript", call(rt, ct, "СоздатьЗапросВызовПроцедуры", "CALL"));
        assertEquals("createWithSelectScript", call(rt, ct, "CreateQueryWithSelect", "SELECT"));
        assertEquals("beginTransaction", call(rt, ct, "НачатьТранзакцию"));
        // Whatever the recorder answers for close, Close must yield null.
        assertNull(call(rt, ct, "Close"));
        // Shows how calls are forwarded: the script-creating calls get only the receiver and the
        // text, while beginTransaction and close get the receiver and the process.
        assertEquals(List.of(List.of("constructor", "Server=db", PROCESS), List.of("createWithoutSelectScript", RECEIVER, "UPDATE"),
                List.of("createProcedureCallScript", RECEIVER, "CALL"), List.of("createWithSelectScript", RECEIVER, "SELECT"),
                List.of("beginTransaction", RECEIVER, PROCESS), List.of("close", RECEIVER, PROCESS)), calls);
        assertEquals(Set.of(SqlQueryWithoutSelectType.INSTANCE), method(ct, "CreateQueryWithoutSelect").returnTypes());
        assertEquals(Set.of(SqlQueryProcedureCallType.INSTANCE), method(ct, "CreateQueryProcedureCall").returnTypes());
        assertEquals(Set.of(SqlQueryWithSelectType.INSTANCE), method(ct, "CreateQueryWithSelect").returnTypes());
        assertEquals(Set.of(StringG5Type.INSTANCE), method(ct, "CreateQueryWithSelect").parameterTypes()[0]);
        assertEquals(Set.of(SqlTransactionType.INSTANCE), method(ct, "BeginTransaction").returnTypes());
        // Close is declared as implementing the Closeable type, compared by identity with its
        // singleton.
        assertEquals(CloseableG5Type.INSTANCE, method(ct, "Закрыть").implemented());
    }

    @Test
    void queryTextAndParameterValueReachTheQuery() {
        SqlQueryCtMetaObject ct = SqlQueryCtMetaObject.INSTANCE;
        SqlQueryRtMetaObject rt = new SqlQueryRtMetaObject(recorder(ISqlQuery.class));
        List<? extends ICompileTimeMetaProperty> properties = ct.getPermanentMetaProperties();
        // Finds the Russian-named text property and takes its position, which also serves as its
        // runtime property number.
        int text = properties.indexOf(properties.stream().filter(p -> p.name().matches("Текст")).findFirst().orElseThrow());
        assertTrue(properties.get(text).writable());
        // Reading the property goes to getText with only the receiver.
        assertEquals("getText", rt.getPropertyN(text, RECEIVER, PROCESS));
        rt.setPropertyN(text, RECEIVER, "SELECT 1", PROCESS);
        ICompileTimeMetaMethod setParameterValue = method(ct, "SetParameterValue");
        // The first two defaults are null and the third is Undefined. Arrays.asList is used
        // because List.of rejects null elements.
        assertEquals(Arrays.asList(null, null, UNDEFINED), Arrays.asList(setParameterValue.defaultValues()));
        // The third parameter accepts an SQL data type or Undefined.
        assertEquals(Set.of(SqlDataTypeEnumType.INSTANCE, UndefinedG5Type.INSTANCE), setParameterValue.parameterTypes()[2]);
        // The recorded list later shows that the Integer 100 and the explicit Undefined reach
        // setParameterValue unchanged and without the process.
        call(rt, ct, "УстановитьЗначениеПараметра", "Price", 100, UNDEFINED);
        assertEquals(List.of(List.of("getText", RECEIVER), List.of("setText", RECEIVER, "SELECT 1"),
                List.of("setParameterValue", RECEIVER, "Price", 100, UNDEFINED)), calls);
    }

    @Test
    void queryWithoutSelectExecutesToANumber() {
        SqlQueryWithoutSelectCtMetaObject ct = SqlQueryWithoutSelectCtMetaObject.INSTANCE;
        // The recorder answers the int-returning execute with 7, and the result must equal
        // MetaUtils.asNum(7). So the runtime object wraps the int it gets back.
        assertEquals(MetaUtils.asNum(7), call(new SqlQueryWithoutSelectRtMetaObject(recorder(ISqlQueryWithoutSelect.class)), ct, "Выполнить"));
        assertEquals(List.of(List.of("execute", RECEIVER)), calls);
        assertEquals(Set.of(NumberG5Type.INSTANCE), method(ct, "Execute").returnTypes());
    }

    @Test
    void queryWithSelectExecutesToASelectResult() {
        SqlQueryWithSelectCtMetaObject ct = SqlQueryWithSelectCtMetaObject.INSTANCE;
        // Unlike the query without select, this execute receives the process, and its answer comes
        // back unchanged.
        assertEquals("execute", call(new SqlQueryWithSelectRtMetaObject(recorder(ISqlQueryWithSelect.class)), ct, "Execute"));
        assertEquals(List.of(List.of("execute", RECEIVER, PROCESS)), calls);
        assertEquals(Set.of(SqlSelectResultType.INSTANCE), method(ct, "Выполнить").returnTypes());
    }

    @Test
    void procedureCallSetsOutParametersAndExecutesToACallResult() {
        SqlQueryProcedureCallCtMetaObject ct = SqlQueryProcedureCallCtMetaObject.INSTANCE;
        SqlQueryProcedureCallRtMetaObject rt = new SqlQueryProcedureCallRtMetaObject(recorder(ISqlQueryProcedureCall.class));
        // Only the third parameter of SetOutParameterValue is checked here, and it must default to
        // Undefined.
        assertEquals(UNDEFINED, method(ct, "SetOutParameterValue").defaultValues()[2]);
        // Both default entries of SetOutParameterType must be null.
        assertEquals(Arrays.asList(null, null), Arrays.asList(method(ct, "SetOutParameterType").defaultValues()));
        call(rt, ct, "SetOutParameterValue", "Count", 0, UNDEFINED);
        // The recorder accepts any value, so passing the type as a plain string checks only the
        // forwarding.
        call(rt, ct, "УстановитьТипВыходногоПараметра", "Count", "Number");
        assertEquals("execute", call(rt, ct, "Execute"));
        assertEquals(List.of(List.of("setOutParameterValue", RECEIVER, "Count", 0, UNDEFINED),
                List.of("setOutParameterType", RECEIVER, "Count", "Number"), List.of("execute", RECEIVER, PROCESS)), calls);
        assertEquals(Set.of(SqlProcedureCallResultType.INSTANCE), method(ct, "Execute").returnTypes());
    }

    @Test
    void transactionCommitsRollsBackAndCloses() {
        SqlTransactionCtMetaObject ct = SqlTransactionCtMetaObject.INSTANCE;
        SqlTransactionRtMetaObject rt = new SqlTransactionRtMetaObject(recorder(ISqlTransaction.class));
        // Each of the three calls must reach the interface with the receiver and the process, in
        // call order.
        call(rt, ct, "Фиксировать");
        call(rt, ct, "Rollback");
        call(rt, ct, "Close");
        assertEquals(List.of(List.of("commit", RECEIVER, PROCESS), List.of("rollback", RECEIVER, PROCESS), List.of("close", RECEIVER, PROCESS)), calls);
        assertEquals(CloseableG5Type.INSTANCE, method(ct, "Закрыть").implemented());
    }

    @Test
    void resultsDescribeTheirMembersIndexOperatorAndFields() {
        // Both result kinds share the checks below. The map value is the expected first name of
        // Get's first parameter, which differs between the two kinds.
        Map<ICompileTimeMetaObject, String> results = Map.of(SqlSelectResultCt.INSTANCE, "FieldName", SqlProcedureCallResultCt.INSTANCE, "Name");
        results.forEach((ct, getParameter) -> {
            assertEquals(getParameter, method(ct, "Получить").parameterNames()[0][0]);
            // Set.copyOf turns the declared Collection into a Set, because by the Set contract a
            // Set equals only another Set.
            assertEquals(Set.of(StringG5Type.INSTANCE), Set.copyOf(method(ct, "Get").parameterTypes()[0]));
            assertEquals(Set.of(ObjectG5Type.INSTANCE), method(ct, "Get").returnTypes());
            // Trace: the set holds one Map type specialized with [{String}, {Object}]. It prints
            // as Map[[String], [Object]], and the set's own brackets wrap that.
            assertEquals("[Map[[String], [Object]]]", method(ct, "КакСоответствие").returnTypes().toString());
            // Close declares no return type, so returnTypes is null rather than an empty set.
            assertNull(method(ct, "Close").returnTypes());
            assertEquals(Set.of(StringG5Type.INSTANCE), ct.getIndexOperatorInfo().keyTypes());
            assertEquals(Set.of(ObjectG5Type.INSTANCE), ct.getIndexOperatorInfo().valueTypes());
            // Fields are reachable as dynamic properties as well as through the String-keyed index
            // operator.
            assertTrue(ct.hasDynamicProperties());
        });
        // The Boolean result of Next and the Closeable Close are checked for the select result
        // only.
        assertEquals(Set.of(BooleanG5Type.INSTANCE), method(SqlSelectResultCt.INSTANCE, "Next").returnTypes());
        assertEquals(CloseableG5Type.INSTANCE, method(SqlSelectResultCt.INSTANCE, "Close").implemented());
    }

    @Test
    void numbersAMetaObjectDoesNotHaveEndInIllegalState() {
        SqlConnectionRtMetaObject connection = new SqlConnectionRtMetaObject(recorder(ISqlConnection.class));
        SqlQueryRtMetaObject query = new SqlQueryRtMetaObject(recorder(ISqlQuery.class));
        // Every element is cast to IMetaMethodInvocationDemux below, so each runtime object must
        // implement it.
        List<MetaObjectBase> rts = List.of(connection, query, new SqlQueryWithoutSelectRtMetaObject(recorder(ISqlQueryWithoutSelect.class)),
                new SqlQueryWithSelectRtMetaObject(recorder(ISqlQueryWithSelect.class)),
                new SqlQueryProcedureCallRtMetaObject(recorder(ISqlQueryProcedureCall.class)),
                new SqlTransactionRtMetaObject(recorder(ISqlTransaction.class)));
        for (MetaObjectBase rt : rts) {
            // The method count is one past the last valid number, so it is the smallest number
            // that must be refused.
            int number = rt.getPermanentMetaMethods().size();
            // The exception message must be exactly the refused number in decimal, for example "6"
            // for an object with six methods.
            assertEquals(Integer.toString(number), assertThrows(IllegalStateException.class,
                    () -> ((IMetaMethodInvocationDemux) rt).callMethodN(number, RECEIVER, new Object[0], PROCESS)).getMessage());
        }
        // Only constructor number 0 is valid here, so number 1 must be refused with the message
        // "1".
        assertEquals("1", assertThrows(IllegalStateException.class,
                () -> connection.create(SqlConnectionType.INSTANCE, 1, new Object[]{"Server=db"}, PROCESS)).getMessage());
        // Property number 1 must be refused both for reading and for writing.
        assertEquals("1", assertThrows(IllegalStateException.class, () -> query.getPropertyN(1, RECEIVER, PROCESS)).getMessage());
        assertEquals("1", assertThrows(IllegalStateException.class, () -> query.setPropertyN(1, RECEIVER, "SELECT 1", PROCESS)).getMessage());
        // No refused number may reach a recorder, so each range check happens before any
        // delegation.
        assertEquals(List.of(), calls);
    }
}
