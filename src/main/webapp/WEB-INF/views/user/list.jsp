<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>用户列表</title></head>
<body>
<p><c:out value="${message}"/></p>
<table border="1">
    <tr><th>id</th><th>name</th><th>account</th><th></th></tr>
    <c:forEach items="${list}" var="u">
        <tr>
            <td><a href="${u.id}">${u.id}</a></td>
            <td><c:out value="${u.name}"/></td>
            <td><c:out value="${u.account}"/></td>
            <td><a href="delete/${u.id}">删除</a></td>
        </tr>
    </c:forEach>
</table>
<form action="save" method="post">
    name <input name="name" value="<c:out value='${user.name}'/>">
    account <input name="account" value="<c:out value='${user.account}'/>">
    password <input type="password" name="password" value="<c:out value='${user.password}'/>">
    <input type="submit" value="保存">
</form>
</body>
</html>
